/*
 * Holds an int status code and a DataBean with two lists of CommentEntityBean. Nothing in the
 * class assigns these fields, so code reads 0 and the lists read null until something outside sets
 * them.
 */
package com.welrevel.znzi.business.comment.bean;

import java.util.List;

public class CommentBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommentEntityBean> commentEntityList;
        /**
         * Uses the same element type as commentEntityList, so code that reads one list can also
         * read the other.
         */
        private List<CommentEntityBean> interpretList;

        public List<CommentEntityBean> getCommentEntityList() {
            return commentEntityList;
        }

        public List<CommentEntityBean> getInterpretList() {
            return interpretList;
        }
    }
}
