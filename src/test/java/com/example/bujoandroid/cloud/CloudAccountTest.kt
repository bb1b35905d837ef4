package com.example.bujoandroid.cloud

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.core.util.AndroidIdProvider
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.settings.AppUi
import com.example.bujoandroid.settings.ShadowAppRestart
import com.example.bujoandroid.wxapi.WXEntryActivity
import com.example.bujoandroid.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.CloudStandIn

/**
 * WeChat sign-in, the device list and the Pro purchase, against the cloud stand-in
 * (stubs/standin/CloudStandIn) on 127.0.0.1.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class CloudAccountTest {
    // Effects resume on the test's (main) thread, as on the device's main dispatcher; by default
    // the test runs them unconfined, on whatever thread finished the network call.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())
    private val ui = AppUi(rule)
    private var server: CloudStandIn = CloudStandIn()

    private fun useServer(s: CloudStandIn) {
        server.close()
        server = s
        System.setProperty(ApiClient.BASE_URL_PROPERTY, s.baseUrl())
    }

    @Before fun start() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        Settings.Secure.putString(ui.context.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        AndroidIdProvider.clearCache()
    }

    @After fun stop() {
        server.close()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    /** An answer of the WeChat app, in the SDK's intent format, for [target]. */
    private fun weChatAnswer(resp: BaseResp, target: Class<*>): Intent {
        val extras = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val sdkVersion = 0x27000D00
        val pkg = "com.tencent.mm"
        return Intent(ui.context, target).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", pkg)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, pkg))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** The user allowed the sign-in in WeChat. */
    private fun weChatAuthAnswer(code: String) = weChatAnswer(SendAuth.Resp().apply {
        errCode = BaseResp.ErrCode.ERR_OK
        this.code = code
        state = "bujo_android_login"
    }, WXEntryActivity::class.java)

    /** Signs in through the app's own API call and stores what the app stores. */
    private fun signedIn(code: String): String = runBlocking {
        val r = ApiService.login(code, ui.context)
        AppSettings.setToken(ui.context, r.token)
        AppSettings.setTokenExpired(ui.context, r.tokenExpired)
        AppSettings.setUid(ui.context, r.uid)
        AppSettings.setMemberInfo(ui.context, r.memberInfo)
        r.token
    }

    @Test
    fun weChatAnswerSignsInFromTheDeviceListAndListsTheDevices() {
        val scenario = ui.launch()
        ui.openSettings()
        ui.tap("My devices")
        ui.waitFor("微信登录") // no token yet: the stand-in refuses, the login sheet opens

        ActivityScenario.launch<WXEntryActivity>(weChatAuthAnswer("wx-code-alice")).close()

        ui.waitFor("DeviceId: $DEVICE_ID", timeoutMs = 15_000)
        val token = AppSettings.getToken(ui.context)
        assertTrue("stored token is the stand-in's", server.isTokenValid(token))
        assertFalse(AppSettings.getMemberInfo(ui.context).isForever)
        assertFalse(ui.exists("微信登录"))

        // Not Pro: the settings card still says free.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        ui.waitFor("Free member")
        assertFalse(ui.exists("Pro member"))
        scenario.close()
    }

    @Test
    @Config(shadows = [ShadowAppRestart.OfUtils::class])
    fun logOutFromTheDeviceListSignsOutAndRestarts() {
        signedIn("wx-code-carol")
        ShadowAppRestart.restarts = 0
        val scenario = ui.launch()
        ui.openSettings()
        ui.tap("My devices")
        ui.tap("Log out")
        ui.waitFor("Are you sure you want to log out? The app will restart after logging out.")
        ui.tap("Yes")
        rule.waitUntil(10_000) { ShadowAppRestart.restarts == 1 }
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("", AppSettings.getToken(ui.context))
        scenario.close()
    }

    @Test
    fun expiredTokenOpensTheLoginSheet() {
        val token = signedIn("wx-code-bob")
        server.expireToken(token)
        val scenario = ui.launch()
        ui.openSettings()
        ui.tap("My devices")
        ui.waitFor("微信登录")
        assertFalse(ui.exists("DeviceId: $DEVICE_ID"))
        scenario.close()
    }

    @Test
    fun tokenRefusedAtTheDailyCheckSignsOutAndOffersToSignInAgain() {
        val token = signedIn("wx-code-frank")
        // A Pro member as stored on the device (the daily check runs only for members).
        AppSettings.setMemberInfo(ui.context, MemberInfo(isForever = true))
        server.expireToken(token)
        val scenario = ui.launch()
        ui.tap("Yes")             // "sign in again?"
        ui.waitFor("微信登录")
        assertEquals("", AppSettings.getToken(ui.context))
        assertFalse(AppSettings.getMemberInfo(ui.context).isForever)
        scenario.close()
    }

    private fun buyWithScanPayAndConfirm() {
        ui.tap("Free member")          // the Pro card on the settings page
        ui.tap("Buy ¥19.90")
        ui.tap("微信扫码支付")
        ui.waitFor(hasContentDescription("微信扫码支付二维码"))
        assertEquals(1, server.orders().size)
        ui.tap("我已经完成付款")
    }

    @Test
    fun scanPayShowsAQrAndAnUnpaidOrderGrantsNothing() {
        signedIn("wx-code-carol")
        val scenario = ui.launch()
        ui.openSettings()
        buyWithScanPayAndConfirm()
        rule.waitUntil(20_000) { ShadowToast.getTextOfLatestToast() == "未获取到支付结果，请重试" }
        assertFalse(AppSettings.getMemberInfo(ui.context).isForever)
        assertFalse(ui.exists("购买成功！"))
        scenario.close()
    }

    /** Only here, among the tests, does an order ever count as paid. */
    private class PaidStandIn : CloudStandIn() {
        override fun orderStatus(order: Order) = STATUS_PAID
    }

    @Test
    fun paidAnswerMakesTheUserProAndProIconsThenSwitch() {
        useServer(PaidStandIn())
        signedIn("wx-code-dave")
        val scenario = ui.launch()
        ui.openSettings()
        buyWithScanPayAndConfirm()
        ui.waitFor("购买成功！", timeoutMs = 20_000)
        assertTrue(AppSettings.getMemberInfo(ui.context).isForever)

        // The Pro gate of the theme page: a Pro icon is now switched to, not sold.
        ui.tap("Confirm")
        ui.waitFor("Pro member")   // back on the settings page, whose card now says Pro
        ui.tap("Theme")
        ui.tap("Blueberry")
        rule.waitUntil(5_000) { AppSettings.getAppLogo(ui.context) == "logo3" }
        assertFalse(ui.exists("Premium"))
        scenario.close()
    }

    @Test
    fun appPayAnswerIsCheckedWithTheServerBeforeProIsGranted() {
        useServer(PaidStandIn())
        signedIn("wx-code-erin")
        val scenario = ui.launch()
        ui.openSettings()
        ui.tap("Free member")
        ui.tap("Buy ¥19.90")
        ui.tap("微信支付")
        // WeChat is not installed here, so the app says it could not open it; its answer still
        // comes, as WXPayEntryActivity's intent.
        ui.waitFor("调起微信失败")
        ui.tap("Confirm")
        assertEquals(1, server.orders().size)
        assertFalse(AppSettings.getMemberInfo(ui.context).isForever)

        ActivityScenario.launch<WXPayEntryActivity>(
            weChatAnswer(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }, WXPayEntryActivity::class.java)
        ).close()
        ui.waitFor("购买成功！", timeoutMs = 20_000)
        assertTrue(AppSettings.getMemberInfo(ui.context).isForever)
        scenario.close()
    }

    @Test
    fun withoutTheServerSettingNoAddressIsCalled() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        val scenario = ui.launch()
        ui.openSettings()
        ui.tap("My devices")
        // The request is refused before any connection; the page reports a network error.
        ui.waitFor("No cloud server set", substring = true)
        assertFalse(ui.exists("微信登录"))
        scenario.close()
    }

    private companion object {
        const val DEVICE_ID = "test-device-1"
    }
}
