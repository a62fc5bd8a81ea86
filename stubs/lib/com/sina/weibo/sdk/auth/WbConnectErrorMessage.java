/* Stand-in for the Weibo SDK 4.x (not served by the registry): only the members this project calls. */
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
