package com.selviro.lq.bra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selviro.lq.bra.activity.AboutUsActivity;
import com.selviro.lq.bra.dto.SystemDTO;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.http.OkHttp;
import com.selviro.lq.bra.http.OktCallback;
import com.selviro.lq.bra.http.ReturnCodeType;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.FeedbackType;
import com.selviro.lq.bra.sdk.ListMessageDTO;
import com.selviro.lq.bra.sdk.MessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.sdk.UpdatedVersionDTO;
import com.selviro.lq.bra.sdk.VcodeType;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;
import com.selviro.stub.ApiServer;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.ys.module.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    /**
     * The client needs an Activity as its context; every test instance builds a fresh
     * AboutUsActivity.
     */
    private final Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

    /** The app's client, with a callback that keeps what it parsed instead of toasting it. */
    private static class Client extends OkHttp {
        ReturnCodeType code;
        MessageDTO dto;

        Client(Activity activity) {
            super(activity);
        }

        @Override
        public void post(String url, RequestBody body, RequestListener<?> callback, Class<?>... clazz) {
            // Cleared before each call so that answer() waits for this call's result instead of
            // returning the previous one; dto is left alone, so only the new callback replaces it.
            code = null;
            getHttp().newCall(new Request.Builder().url(Config.URL_ROOT + url).post(body).build())
                    .enqueue(new OktCallback(context, callback, clazz) {
                        @Override
                        public void responseInfo(ReturnCodeType type, MessageDTO messageDTO) {
                            code = type;
                            // The callback hands over null when the body could not be parsed,
                            // which the last test relies on.
                            dto = messageDTO;
                        }
                    });
        }

        <T extends MessageDTO> RequestListener<T> listener() {
            return new RequestListener<T>(false) {
                @Override
                public void onSuccess(T data) {
                    code = ReturnCodeType.SUCCESS;
                    dto = data;
                }
            };
        }

        ReturnCodeType answer() {
            // Host.waitFor runs the main looper for up to ten seconds and then throws an
            // AssertionError.
            Host.waitFor(() -> code != null);
            return code;
        }

        @SuppressWarnings("unchecked")
        <T> T data() {
            return ((DataMessageDTO<T>) dto).getData();
        }
    }

    @Test
    public void accountLifeOnTheServer() throws Exception {
        ApiServer server = Host.server();
        Client c = new Client(activity);
        String mail = "amy@mail.example.com";
        String code = Host.sentCode(() -> {
            c.getVcode(mail, VcodeType.REGISTER_MOBILE, c.listener());
            c.answer();
        }, mail);
        // Chooses a six-digit code that always differs from the sent one: "111111" when the server
        // sent "000000", otherwise "000000".
        c.register(mail, "secret1", "000000".equals(code) ? "111111" : "000000", c.listener());
        assertEquals(ReturnCodeType.RECOIDERROR, c.answer());
        c.register(mail, "secret1", code, c.listener());
        assertEquals(ReturnCodeType.SUCCESS, c.answer());
        // The same mail address a second time is rejected as EXIST.
        c.register(mail, "secret1", code, c.listener());
        assertEquals(ReturnCodeType.EXIST, c.answer());

        c.login(mail, "wrong", c.listener());
        assertEquals(ReturnCodeType.PSWDERROR, c.answer());
        c.login(mail, "secret1", c.listener());
        assertEquals(ReturnCodeType.SUCCESS, c.answer());
        UsrAccountDTO member = c.data();
        assertNotNull(member.getToken());
        // Later calls such as updateInfo take their token from the member stored here, so it is
        // saved before them.
        SharePreferenceUserInfo.saveShareMember(activity, member);

        // Nulls leave the other profile fields out; the reply carries the updated account.
        c.updateInfo("Amy", null, null, "Female", null, "1990-3-5", null, c.listener());
        assertEquals(ReturnCodeType.SUCCESS, c.answer());
        assertEquals("Amy", ((UsrAccountDTO) c.data()).getName());
        assertEquals("1990-3-5", ((UsrAccountDTO) c.data()).getBirthday());

        String reset = Host.sentCode(() -> {
            c.getVcode(mail, VcodeType.FIND_MOBILE, c.listener());
            c.answer();
        }, mail);
        c.updatePasswordBySmsCode(mail, "secret2", reset, c.listener());
        assertEquals(ReturnCodeType.SUCCESS, c.answer());
        c.login(mail, "secret1", c.listener());
        assertEquals(ReturnCodeType.PSWDERROR, c.answer());
        c.login(mail, "secret2", c.listener());
        assertEquals(ReturnCodeType.SUCCESS, c.answer());
        // The second login returns a fresh member, which replaces the stored one before feedback
        // and uploads.
        SharePreferenceUserInfo.saveShareMember(activity, c.data());

        c.feedback("Lovely", mail, FeedbackType.ADVICE, c.listener());
        assertEquals(ReturnCodeType.SUCCESS, c.answer());
        assertEquals("ADVICE", server.feedback.get(0).get("type"));
        c.uploadLog("a log line", c.listener());
        assertEquals(ReturnCodeType.SUCCESS, c.answer());
        assertEquals("a log line", server.logs.get(0));

        File image = new File(activity.getCacheDir(), "head.png");
        // The last byte is 0xFF, which never occurs in valid UTF-8, so the round trip below shows
        // the upload and download kept raw bytes.
        Files.write(image.toPath(), new byte[]{1, 2, 3, (byte) 0xFF});
        c.uploadImg(image.getPath(), c.listener());
        assertEquals(ReturnCodeType.SUCCESS, c.answer());
        String path = c.data();
        byte[] served = new URL(Config.RESOURCE_URL + "/" + path).openStream().readAllBytes();
        assertEquals(4, served.length);
        assertEquals((byte) 0xFF, served[3]);

        UsrAccountDTO stored = SharePreferenceUserInfo.readShareMember(activity);
        // Clearing the stored member first means only the token passed to deleteByToken can name
        // the account.
        SharePreferenceUserInfo.clearAll(activity);
        c.deleteByToken(stored.getToken(), c.listener());
        assertEquals("the token named in the call is sent", ReturnCodeType.SUCCESS, c.answer());
        // Restores the deleted account's member, so updateInfo below sends a token the server no
        // longer accepts and gets TOKEN.
        SharePreferenceUserInfo.saveShareMember(activity, stored);
        c.login(mail, "secret2", c.listener());
        assertEquals(ReturnCodeType.NOTEXIST, c.answer());
        c.updateInfo("Amy", null, null, null, null, null, null, c.listener());
        assertEquals(ReturnCodeType.TOKEN, c.answer());
    }

    @Test
    public void messagesAndVersionsComeFromTheServersData() throws Exception {
        Host.server();
        Client c = new Client(activity);
        // With both arguments 1 a single message comes back; with 100 both of the server's two
        // messages do.
        c.queryMsg("1", "1", c.listener());
        c.answer();
        ListMessageDTO<SystemDTO> page = (ListMessageDTO<SystemDTO>) c.dto;
        assertEquals("Welcome", page.getData().get(0).getTitle());
        assertEquals(1, page.getData().size());
        c.queryMsg("100", "100", c.listener());
        c.answer();
        assertEquals(2, ((ListMessageDTO<SystemDTO>) c.dto).getData().size());

        c.curApp(c.listener());
        c.answer();
        assertEquals(16, ((UpdatedVersionDTO) c.data()).getVersion());
        c.getSoft("1", "MD", c.listener());
        c.answer();
        assertEquals(3, ((UpdatedVersionDTO) c.data()).getVersion());
    }

    @Test
    public void callbackMapsCodesAndUnreadableAnswersToFail() throws Exception {
        Host.server();
        String root = Config.URL_ROOT;
        Client c = new Client(activity);
        // The server answers an unknown path with a readable body whose message names that path,
        // and the client maps it to FAIL.
        c.post("no/such/path.v1", RequestBody.create(null, new byte[0]), c.listener(), DataMessageDTO.class);
        assertEquals(ReturnCodeType.FAIL, c.answer());
        assertEquals("unknown path no/such/path.v1", c.dto.getMsg());

        // Points the API root at the file root, so the post reaches a stored file instead of JSON;
        // the body cannot be parsed, so the code is FAIL and no DTO is kept.
        Config.URL_ROOT = Config.RESOURCE_URL + "/";
        c.post("release/selviro-2.1.6.apk", RequestBody.create(null, new byte[0]), c.listener(), DataMessageDTO.class);
        assertEquals(ReturnCodeType.FAIL, c.answer());
        assertNull(c.dto);

        // Port 1 on the loopback address is not expected to accept connections, so the request
        // fails before any answer and leaves no DTO.
        Config.URL_ROOT = "http://127.0.0.1:1/app/api/";
        c.login("a@b.cn", "x", c.listener());
        assertEquals(ReturnCodeType.FAIL, c.answer());
        assertNull(c.dto);
        Config.URL_ROOT = root;
    }
}
