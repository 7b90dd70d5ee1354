/*
 * Checks that ThinkTrackMgr passes the game's JSON strings on to the analytics instance that
 * MyApplication set up. records reads each logged analytics record back as one line: type, event
 * name and properties. It also checks that each record carries that instance's distinct id.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.GameHost.launchInitialised;
import static org.junit.Assert.assertEquals;

import org.cocos2dx.javascript.business.ThinkTrackMgr;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThinkTrackMgrTest {
    /** The records of the analytics instance that initSDK set up, as type, event and properties. */
    private static List<String> records() throws Exception {
        List<String> records = new ArrayList<>();
        for (String log : GameHost.logs("ThinkingAnalytics")) {
            JSONObject record = new JSONObject(log);
            assertEquals(MyApplication.getThinkInstance().getDistinctId(), record.getString("#distinct_id"));
            // User records have no event name, which is why there are two spaces in lines like
            // "user_set  {...}".
            records.add(record.getString("#type") + " " + record.optString("#event_name") + " " + record.get("properties"));
        }
        return records;
    }

    @Test
    public void eachCallReachesAnalytics() throws Exception {
        launchInitialised();
        ThinkTrackMgr.sendTrackData("level_up", "{\"level\":3}");
        ThinkTrackMgr.sendSuperProperties("{\"vip\":1}");
        ThinkTrackMgr.sendTrackData("open_shop", null);
        ThinkTrackMgr.sendUserSetData("{\"name\":\"Hero\"}");
        ThinkTrackMgr.sendUserSetOnceData("{\"first\":1}");
        ThinkTrackMgr.sendUserAddData("{\"gold\":5}");
        // Super properties join later track events: open_shop, sent with null properties, carries
        // {"vip":1}, while level_up, sent earlier, does not.
        assertEquals(List.of("track level_up {\"level\":3}", "track open_shop {\"vip\":1}",
                "user_set  {\"name\":\"Hero\"}", "user_setOnce  {\"first\":1}", "user_add  {\"gold\":5}"), records());
    }

    @Test
    public void malformedJsonSendsNothing() throws Exception {
        launchInitialised();
        ThinkTrackMgr.sendTrackData("level_up", "{level");
        ThinkTrackMgr.sendUserSetData("[");
        ThinkTrackMgr.sendUserSetOnceData("");
        ThinkTrackMgr.sendUserAddData("{\"gold\":");
        ThinkTrackMgr.sendSuperProperties("nope");
        // Each malformed string is dropped without a record and without an exception reaching the
        // test.
        assertEquals(List.of(), records());
    }
}
