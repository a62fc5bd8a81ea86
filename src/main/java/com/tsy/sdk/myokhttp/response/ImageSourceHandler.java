/*
 * Callback interface with one method that receives a byte array.
 */
package com.tsy.sdk.myokhttp.response;

public interface ImageSourceHandler {
    public void success(byte[] data);

}
