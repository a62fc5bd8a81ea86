/*
 * Carries one comment's text, author, avatar, creation time and reply target, plus its own list of
 * CommentEntityBean, so entries nest into a tree. Only getters exist, so every field stays null
 * until something outside sets it.
 */
package com.welrevel.znzi.business.comment.bean;

import java.util.Date;
import java.util.List;

public class CommentEntityBean {

    private String id;
    private String reportId;
    private String commentText;
    private Date createDate;
    private String createBy;
    private String userName;
    private String headImg;
    private String replyId;
    private String replyUserName;
    private String docProfile;
    /**
     * Both flags are Strings, not booleans, so callers compare their text rather than test them as
     * true or false.
     */
    private String interpretFlag;
    private String isInterpretFlag;
    /**
     * This list holds the same type as its owner. Nothing here limits the depth, so code that
     * walks it must stop on a null or empty list.
     */
    private List<CommentEntityBean> commentEntityList;

    public String getId() {
        return id;
    }

    public String getReportId() {
        return reportId;
    }

    public String getCommentText() {
        return commentText;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getDocProfile() {
        return docProfile;
    }

    public String getInterpretFlag() {
        return interpretFlag;
    }

    public String getIsInterpretFlag() {
        return isInterpretFlag;
    }

    public List<CommentEntityBean> getCommentEntityList() {
        return commentEntityList;
    }
}
