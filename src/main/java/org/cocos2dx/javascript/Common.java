/*
 * Holds integer constants: advertisement kinds numbered 1000 to 1003, event identifiers numbered 1
 * to 7, and one separate identifier of 100.
 */
package org.cocos2dx.javascript;

public class Common {
    public static final int AdvType_Banner = 1001;
    public static final int AdvType_Default = 1000;
    public static final int AdvType_FullVideo = 1003;
    public static final int AdvType_StimulateVideo = 1002;
    public static final int MEID_Customer = 1;
    public static final int MEID_Exit = 5;
    public static final int MEID_GameData = 6;
    public static final int MEID_Login = 3;
    public static final int MEID_Logout = 4;
    public static final int MEID_Pay = 7;
    public static final int MEID_Privace = 2;
    public static final int ThinkDistinctID = 100;
}
