/*
 * Checks BasePresenter's unscoped subscription. A value pushed on a background thread must reach
 * the observer on the main thread, and stopping the hosting screen must drop the subscription. A
 * bare FragmentActivity hosts ScreenFragment as the presenter's view. The app component comes from
 * the TreatsApp the test runs under.
 */
package com.garvovex.android.treats.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.garvovex.android.treats.TreatsApp;
import com.garvovex.android.treats.contract.ContextView;
import com.garvovex.android.treats.fragment.BaseCoachMarksFragment;
import com.telstra.labs.treats.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.Observer;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class PresenterScopeTest {

    /**
     * The smallest view the presenter accepts: it only names a layout, so the base fragment has
     * something to inflate.
     */
    public static class ScreenFragment extends BaseCoachMarksFragment implements ContextView {
        @Override
        protected int getLayoutId() {
            return R.layout.act_help;
        }
    }

    @Test
    public void aStreamReachesTheViewOnTheMainThreadUntilTheScreenStops() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ScreenFragment fragment = new ScreenFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();
        // The trailing braces make an anonymous subclass of BasePresenter with nothing overridden.
        BasePresenter<ScreenFragment> presenter = new BasePresenter<ScreenFragment>(fragment,
                ((TreatsApp) host.get().getApplication()).getAppComponent(), null) { };

        final List<String> received = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        final PublishSubject<String> updates = PublishSubject.create();
        presenter.subscribeUnscoped(updates, new Observer<String>() {
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { }
            @Override public void onNext(String s) {
                received.add(s);
                threads.add(Thread.currentThread());
            }
        });
        // The subscription itself is made on the io scheduler.
        for (int i = 0; i < 100 && !updates.hasObservers(); i++) {
            // Polls at most 100 times, 10 ms apart, about one second, until the subject has an
            // observer. A PublishSubject drops values sent before anyone subscribes, so sending
            // too early would leave received empty.
            Thread.sleep(10);
        }

        // The update comes from a background thread, as network results do.
        Thread worker = new Thread(new Runnable() {
            @Override public void run() {
                updates.onNext("first");
            }
        });
        worker.start();
        // join makes sure onNext has returned before the looper runs. Idling then executes the
        // delivery that was posted to the main thread.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and stopping the host is what ends the subscription, so the value sent
        // afterwards must not arrive.
        host.pause().stop();
        updates.onNext("after stop");
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one value arrived, it arrived on the main looper's thread, and the subject has
        // no observers left.
        assertEquals(1, received.size());
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
        assertFalse(updates.hasObservers());
    }
}
