// Stand-in for GeTui's GTCmdMessage: the result of a push command (the app only takes it as a type).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
