/*
 * Enumerates the daily, monthly and yearly graph filters. Each carries a next filter, an action
 * template formatted with an index and a label skip count, and formats dates for the filter passed
 * in.
 */
package com.landalio.solar.d.enums;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Year;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;

public enum GraphFilter {

  /**
   * Constants refer only to earlier ones, so this order is required. Yearly leads to monthly and
   * monthly to daily, and daily has none, so getNextFilter returns daily again.
   */
  GRAPH_DAILY(null, "setDayByIndex(%d)", 40),
  GRAPH_MONTHLY(GRAPH_DAILY, "setMonthByIndex(%d)", 3),
  GRAPH_YEARLY(GRAPH_MONTHLY, "setYearByIndex(%d)", 0);

  GraphFilter mNextFilter;

  String mAction;

  int mLabelSkip;

  GraphFilter(GraphFilter nextFilter, String action, int labelSkip) {
    mNextFilter = nextFilter;
    mAction = action;
    mLabelSkip = labelSkip;
  }

  public GraphFilter getNextFilter() {
    return mNextFilter == null ? GRAPH_DAILY : mNextFilter;
  }

  public String getAction(int index) {
    // Example: GRAPH_MONTHLY.getAction(4) returns "setMonthByIndex(4)".
    return String.format(mAction, index);
  }

  public int getLabelSkip() {
    return mLabelSkip;
  }

  /**
   * The pattern is picked by the graphFilter argument, not by this constant. Input must be yyyy,
   * yyyyMM or yyyyMMdd digits, a mismatch throws DateTimeParseException, and month names follow
   * the default locale.
   */
  public String getGraphDateFormat(GraphFilter graphFilter, String date) {

    String formattedDate;
    if (graphFilter == GRAPH_YEARLY) {

      DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy");
      Year year = Year.parse(date, formatter);

      formattedDate = year.format(formatter);
    } else if (graphFilter == GRAPH_MONTHLY) {

      DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern("yyyyMM");
      YearMonth yearMonth = YearMonth.parse(date, monthFormatter);

      formattedDate = yearMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy"));
    } else {
      DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");
      LocalDate localDate = LocalDate.parse(date, dayFormatter);

      formattedDate = localDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy"));
    }

    return formattedDate;
  }
}
