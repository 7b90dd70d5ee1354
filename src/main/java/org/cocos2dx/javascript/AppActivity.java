package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.business.BusinessContent;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * The running activity, whose GL thread the calls back into the game's JS run on.
     */
    public static AppActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        BusinessContent.setmActivity(this);
    }
}
