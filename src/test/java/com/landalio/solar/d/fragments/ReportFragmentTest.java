/*
 * Checks the email report settings on the account tab. The three checkboxes are loaded from the
 * user's saved choices. Saving keeps a change, and leaving without saving puts the old choices
 * back. The first opening shows a tutorial over the screen that must be tapped away; later
 * openings go straight to the screen.
 */
package com.landalio.solar.d.fragments;

import android.view.View;
import android.widget.CheckBox;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ReportFragmentTest extends AppTestCase {

    /**
     * Expects the account tab to be selected already; openReportFirstTime selects it first.
     */
    private View openReport() {
        return openFromAccount(R.id.account_report_menu, ReportFragment.class).getView();
    }

    /** Opens the screen the first time, when its tutorial shows over it, and closes the tutorial. */
    private View openReportFirstTime() {
        loginAsDemo();
        selectTab(3);
        View screen = openReport();
        click(waitFor(TutorialFragment.class).getView().findViewById(R.id.tutorial_image));
        // the demo user gets daily and monthly reports
        shows(screen, true, true, false);
        return screen;
    }

    private void shows(View screen, boolean daily, boolean monthly, boolean yearly) {
        // Polls instead of asserting, because the boxes are filled after the screen opens; the
        // message names the expected states if the wait times out.
        waitUntil("daily " + daily + ", monthly " + monthly + ", yearly " + yearly, () ->
                ((CheckBox) screen.findViewById(R.id.daily_report_cb)).isChecked() == daily
                        && ((CheckBox) screen.findViewById(R.id.monthly_report_cb)).isChecked() == monthly
                        && ((CheckBox) screen.findViewById(R.id.yearly_report_cb)).isChecked() == yearly);
    }

    private void leave(View screen) {
        click(screen.findViewById(R.id.fragment_report_back_btn));
        waitUntil("the report screen closed", () -> find(ReportFragment.class) == null);
    }

    @Test
    public void savedChoicesStay() {
        View screen = openReportFirstTime();
        // Turning yearly on and daily off changes true, true, false into false, true, true.
        click(screen.findViewById(R.id.yearly_report_cb));
        click(screen.findViewById(R.id.daily_report_cb));
        shows(screen, false, true, true);
        click(screen.findViewById(R.id.report_save_btn));
        leave(screen);

        shows(openReport(), false, true, true);
        // The saved choice reaches the user model in the app state, not only the checkbox.
        assertTrue(state().getUser().getEmailReport().isYearly());
    }

    @Test
    public void leavingWithoutSavingRestoresTheChoices() {
        View screen = openReportFirstTime();
        // Unchecking monthly without saving must leave the model's monthly choice set.
        click(screen.findViewById(R.id.monthly_report_cb));
        shows(screen, true, false, false);
        leave(screen);

        shows(openReport(), true, true, false);
        assertTrue(state().getUser().getEmailReport().isMonthly());
    }
}
