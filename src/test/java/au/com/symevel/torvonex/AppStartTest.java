/*
 * Runs under BackendRunner and checks the app start in one test. It asserts that Robolectric's
 * application is an HbuyApplication whose start left MyApplication.getInstance set. It then has
 * the app component's repository manager build the ApiServier Retrofit service and expects a
 * successful commonImageToken answer that carries a bucket.
 */
package au.com.symevel.torvonex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.model.QiNiuResponse;
import au.com.symevel.torvonex.server.BackendRunner;

import com.jess.arms.utils.ArmsUtils;
import com.torvonex.app.basebean.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(BackendRunner.class)
public class AppStartTest {
    /** HbuyApplication starts through the framework's delegate, and the Retrofit stack reaches the host the setting names. */
    @Test
    public void applicationStartsAndRetrofitReachesTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HbuyApplication);
        assertNotNull("HbuyGlobalConfiguration's lifecycle ran", MyApplication.getInstance());

        BaseResponse<QiNiuResponse> token = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager()
                .obtainRetrofitService(ApiServier.class).commonImageToken().blockingFirst();
        assertTrue(token.isSuccess());
        assertNotNull(token.getResult().getBucket());

    }
}
