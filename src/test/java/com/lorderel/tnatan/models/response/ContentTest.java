package com.lorderel.tnatan.models.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    private static final String JSON = "{\"id\":\"42\",\"fb_id\":\"u1\",\"video\":\"http://h/v.mp4\",\"thum\":\"http://h/t.jpg\","
            + "\"description\":\"hi #tag\",\"liked\":\"1\",\"allowed_duet\":false,\"info\":\"\","
            + "\"user_info\":{\"username\":\"ann\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"profile_pic\":\"p\",\"is_verified\":\"yes\"},"
            + "\"count\":{\"like_count\":\"3\",\"video_comment_count\":\"2\",\"share_count\":\"1\",\"view\":\"9\"},"
            + "\"sound\":{\"id\":\"5\",\"sound_name\":\"song\",\"thum\":\"s\",\"audio_path\":{\"mp3\":\"m\",\"aac\":\"http://h/a.aac\"}}}";

    /** A video parsed from the feed JSON reaches the next screen whole through an Intent's Parcel. */
    @Test
    public void feedVideoSurvivesParcel() {
        Content parsed = new Gson().fromJson(JSON, Content.class);
        parsed.setPlayedDuration(2500);
        Parcel parcel = Parcel.obtain();
        parsed.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Content c = Content.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("42", c.getId());
        assertEquals("1", c.getLiked());
        assertNull(c.getIsFollowing());
        assertFalse(c.getAllowedDuet());
        assertEquals("", c.getInfo());
        assertEquals("yes", c.getUserInfo().getIsVerified());
        assertEquals("Lee", c.getUserInfo().getLastName());
        assertEquals("2", c.getCount().getVideoCommentCount());
        assertEquals("9", c.getCount().getView());
        assertEquals("song", c.getSound().getSoundName());
        assertEquals("http://h/a.aac", c.getSound().getAudioPath().getAac());
        assertNull(c.getPlayedDuration());
        assertFalse(c.getViewUpdated());
    }
}
