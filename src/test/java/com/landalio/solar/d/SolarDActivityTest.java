/*
 * Checks the tabbed screen a demo login leads to. The test logs in on the main screen, then
 * replaces the controller with a fresh SolarDActivity. It checks the home tab's daily generation,
 * the toolbar's plant name, the rewards tab's rows, the hiding of sub content, and that destroying
 * the screen ends its subscription to SolarD.subject. The helpers waitFor, waitUntil, text and
 * state are inherited from AppTestCase, and every expected value is read back from state() rather
 * than written into the test.
 */
package com.landalio.solar.d;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landalio.solar.d.apps.SolarD;
import com.landalio.solar.d.fragments.ContactUsFragment;
import com.landalio.solar.d.fragments.HomeFragment;
import com.landalio.solar.d.fragments.RewardFragment;
import com.landalio.solar.d.fragments.TutorialFragment;
import com.landalio.solar.d.models.RewardModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import rx.subjects.BehaviorSubject;

import static org.junit.Assert.assertEquals;

public class SolarDActivityTest extends AppTestCase {

    @Test
    public void tabbedActivityShowsHomeAndTheRewardsOfTheState() {
        // logged in on the main screen first; the tabbed screen's page keeps that session
        loginAsDemo();
        // The main activity is paused and stopped before the controller field is replaced, because
        // every later step and the final destroy act on the new SolarDActivity only.
        controller.pause().stop();
        controller = Robolectric.buildActivity(SolarDActivity.class).setup();
        activity = controller.get();

        View home = waitFor(HomeFragment.class).getView();
        waitUntil("the daily generation", () -> text(home, R.id.home_dairy_gen_amt)
                .equals(state().getDashboard().getDaily().getEnergyGenerated().getValue()));
        String plant = state().getPlants().get(0).getName().getValue();
        waitUntil("the plant on the left button", () -> text(activity.findViewById(R.id.toolbar), R.id.toolbar_left_btn_text).endsWith(plant));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tab indices used here and in the account tests depend on this count: tab 2 is the
        // rewards tab and tab 3 is the account tab.
        assertEquals(5, tabs.getTabCount());

        tabs.getTabAt(2).select();
        RecyclerView list = waitFor(RewardFragment.class).getView().findViewById(R.id.fragment_reward_list);
        List<RewardModel> rewards = state().getRewards();
        // The wait needs both laid-out children and an adapter count equal to the state's reward
        // count, so the loop below never checks a half-filled list.
        waitUntil("the reward rows", () -> list.getChildCount() > 0 && list.getAdapter().getItemCount() == rewards.size());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The child index is mapped back to its adapter position because the visible rows need
            // not start at reward 0.
            RewardModel reward = rewards.get(list.getChildAdapterPosition(row));
            assertEquals(reward.getTitle(), text(row, R.id.reward_item_title));
            assertEquals(reward.getPrice() + "\ue903", text(row, R.id.reward_item_price));
        }

        // a screen opened over the tabs and removed again hides the sub content at once
        click(waitFor(TutorialFragment.class).getView().findViewById(R.id.tutorial_image));
        SolarDActivity tabbed = (SolarDActivity) activity;
        ContactUsFragment support = ContactUsFragment.newInstance(null);
        tabbed.addSubContent(support, ContactUsFragment.TAG);
        waitFor(ContactUsFragment.class);
        tabbed.removeSubContent(support);
        assertEquals(View.GONE, activity.findViewById(R.id.sub_content).getVisibility());

        // once destroyed, the tabbed screen no longer listens to the page's states
        BehaviorSubject<String> subject = SolarD.subject;
        // The subject was captured before destroy so that the observer check runs on the same
        // instance the screen had subscribed to.
        controller.pause().stop().destroy();
        waitUntil("no screen listening", () -> !subject.hasObservers());
    }
}
