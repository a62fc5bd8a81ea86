/* Stand-in for the Tencent QQ SDK (not served by the registry): only the members this project calls. */
package com.tencent.tauth;

public class UiError {
}
