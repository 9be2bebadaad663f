/*
 * Shows a dialog pinned to the bottom of the screen with year, month and day wheels built from
 * NumericAdapter, plus a row of five labels for the weekdays around the selected date. The
 * constructor inflates the layout, styles the window and calls setupWheels, which fills the wheels
 * and attaches change listeners. A year or month change rebuilds the day adapter for that month's
 * length and clamps the day, and every wheel change ends in updateWeekLabels. Wheel indexes map to
 * dates as year = index + minYear(), month = index in Calendar's zero-based form, and day = index
 * + 1.
 */
package app.picker.date;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldalix.app.android.view.picker.WheelView;
import com.teldalix.live.sale.R;

import app.common.YearMonthPickListener;
import common.text.StringBuilderUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends Dialog {

    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    /**
     * Only the positive button calls it, and it casts the object to YearMonthPickListener, so any
     * value assigned here must also implement that interface.
     */
    public DateSelectedCallback callback;
    public LinearLayout weekLayout;
    public TextView weekText1, weekText2, weekText3, weekText4, weekText5;

    /**
     * Lower bound of the year wheel and the offset between a year and its wheel index: 1901 is
     * index 0, so 2024 is index 123; with the upper bound of 2048 set in setupWheels the wheel
     * holds 148 years.
     */
    public static int minYear(){
        return 1901;
    }

    public interface DateSelectedCallback {
        void onDatePicked(DatePickerDialog picker);
    }

    public DatePickerDialog(Context context, int year, int month, int day){
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.picker_date_layout);

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        weekText1 = (TextView)findViewById(R.id.week_text1);
        weekText2 = (TextView)findViewById(R.id.week_text2);
        weekText3 = (TextView)findViewById(R.id.week_text3);
        weekText4 = (TextView)findViewById(R.id.week_text4);
        weekText5 = (TextView)findViewById(R.id.week_text5);
        weekLayout = (LinearLayout)findViewById(R.id.week_layout);
        // The weekday row starts hidden, but updateWeekLabels still fills its labels.
        weekLayout.setVisibility(View.GONE);

        // Cancelling resets every wheel to the values passed to the constructor, so the wheels no
        // longer hold the abandoned choice.
        findViewById(R.id.negative_button).setOnClickListener(v -> {
            setupWheels(year, month, day);
            dismiss();
        });
        // Dismisses before notifying, so the callback runs with the dialog already closing;
        // nothing is called when no callback was set.
        findViewById(R.id.positive_button).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                ((YearMonthPickListener) callback).onDatePicked(DatePickerDialog.this);
            }
        });

        setupWheels(year, month, day);
    }
    /**
     * Rebuilds all three wheels from a year, a zero-based month and a one-based day, then attaches
     * listeners. Example: (2024, 1, 29) selects year index 123, month index 1 shown as 2, and day
     * index 28 on a 29-item day wheel, because 2024 is a leap year.
     */
    public void setupWheels(int year, int month, int day){
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        // One-based month numbers as strings: the wheel index plus one goes through String.valueOf
        // and is looked up here, and a month in neither list is February.
        String[] longMonths = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        final String[] shortMonths = new String[]{"4", "6", "9", "11"};
        final List longMonthsList = Arrays.asList(longMonths);
        final List shortMonthsList = Arrays.asList(shortMonths);
        yearWheel = findViewById(R.id.year);
        yearWheel.setVisibility(View.VISIBLE);
        yearWheel.setAdapter(new NumericAdapter(minYear(), 2048));
        yearWheel.setCyclic(false);
        yearWheel.setCurrentItem(year - minYear());
        monthWheel = (WheelView)findViewById(R.id.month);
        monthWheel.setAdapter(new NumericAdapter(1, 12));
        // The month index is used directly because the adapter shows 1 to 12 while Calendar months
        // run 0 to 11, so index 0 shows 1.
        monthWheel.setCurrentItem(month);
        monthWheel.setCyclic(true);
        dayWheel = (WheelView)findViewById(R.id.day);
        dayWheel.setCyclic(true);

        if(longMonthsList.contains(String.valueOf(month + 1))) dayWheel.setAdapter(new NumericAdapter(1, 31));
        else if(shortMonthsList.contains(String.valueOf(month + 1))) dayWheel.setAdapter(new NumericAdapter(1, 30));
        else{
            // Gregorian leap rule: a year divisible by 4 and not by 100, unless also by 400; 2000
            // gives 29 days and 2023 gives 28.
            if((year % 4 == 0)&& ((year % 100 != 0) || (year % 400 == 0))) dayWheel.setAdapter(new NumericAdapter(1, 29));
            else dayWheel.setAdapter(new NumericAdapter(1, 28));
        }

        // The day wheel is hidden right after, but it keeps this index, and updateWeekLabels reads
        // it.
        dayWheel.setCurrentItem(day - 1);
        dayWheel.setVisibility(View.GONE);

        // Called once directly, because the listeners that normally refresh the labels are only
        // attached below.
        updateWeekLabels();

        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int currentYear = newValue + minYear();
                if(longMonthsList.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) dayWheel.setAdapter(new NumericAdapter(1, 31));
                else if(shortMonthsList.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) dayWheel.setAdapter(new NumericAdapter(1, 30));
                else if((currentYear % 4 == 0) && ((currentYear % 100 != 0) || (currentYear % 400 == 0)))
                    dayWheel.setAdapter(new NumericAdapter(1, 29));
                else dayWheel.setAdapter(new NumericAdapter(1, 28));

                if(monthWheel.getCurrentItem() >= ((NumericAdapter) monthWheel.getAdapter()).getItemsCount()) monthWheel.setCurrentItem(((NumericAdapter) monthWheel.getAdapter()).getItemsCount() - 1 , true);

                // Clamps a day the new adapter cannot hold: moving from 29 February 2024 to 2023
                // leaves index 28 on a 28-item wheel, so the day becomes index 27, the 28th.
                if(dayWheel.getCurrentItem() >= ((NumericAdapter) dayWheel.getAdapter()).getItemsCount())  dayWheel.setCurrentItem(((NumericAdapter) dayWheel.getAdapter()).getItemsCount() - 1, true);
                updateWeekLabels();
            }
        });
        monthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int currentYear = yearWheel.getCurrentItem() + minYear();
                if(longMonthsList.contains(String.valueOf(newValue + 1))) dayWheel.setAdapter(new NumericAdapter(1, 31));
                else if(shortMonthsList.contains(String.valueOf(newValue + 1))) dayWheel.setAdapter(new NumericAdapter(1, 30));
                else if ((currentYear % 4 == 0) && ((currentYear % 100 != 0) || (currentYear % 400 == 0))) dayWheel.setAdapter(new NumericAdapter(1, 29));
                else dayWheel.setAdapter(new NumericAdapter(1, 28));
                // Example: the 31st (index 30) moved to April, a 30-item month, becomes index 29,
                // the 30th.
                if(dayWheel.getCurrentItem() >= ((NumericAdapter) dayWheel.getAdapter()).getItemsCount()) dayWheel.setCurrentItem(((NumericAdapter) dayWheel
                        .getAdapter()).getItemsCount() - 1, true);
                updateWeekLabels();
            }
        });

        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A day change leaves the other wheels as they are and only refreshes the labels.
                refreshDialog(DatePickerDialog.this);
            }
        });
    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so the
     * eight-slot array takes those values directly and slot 0 is never reached from here.
     */
    public static final String weekdayName(int dayOfWeek) {
        String[] s = new String[]{"", "", "" , "", "", "", "", ""};
        return StringBuilderUtil.newBuilder("").append(s[dayOfWeek]).toString();
    }

    public static void refreshDialog(DatePickerDialog dialog){
        dialog.updateWeekLabels();
    }

    /**
     * Builds the date from the wheel indexes and labels it and the two days on each side: the
     * centre in weekText3, earlier days in weekText2 and weekText1, later days in weekText4 and
     * weekText5.
     */
    public final void updateWeekLabels(){
        int currentYear = yearWheel.getCurrentItem() + minYear();
        int currentMonth = monthWheel.getCurrentItem();
        int currentDay = dayWheel.getCurrentItem() + 1;
        Calendar theCalendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        theCalendar.set(currentYear, currentMonth, currentDay);

        int weekDay = theCalendar.get(Calendar.DAY_OF_WEEK);
        int theYear = today.get(Calendar.YEAR);
        int theMonth = today.get(Calendar.MONTH);
        int theDay = today.get(Calendar.DATE);

        // Today is matched on the year, month and date fields only, so the time of day plays no
        // part; on a match the centre label gets fixed text instead of a weekday name.
        if((theCalendar.get(Calendar.YEAR) == theYear ) && (theCalendar.get(Calendar.MONTH) == theMonth) && (theCalendar.get(Calendar.DATE) ==theDay))
            weekText3.setText("");
        else weekText3.setText(weekdayName(weekDay));

        // Clones leave theCalendar unchanged, and add on DATE rolls over month and year edges: for
        // 1 January 2024 the earlier labels come from 31 and 30 December 2023.
        Calendar lastDay2 = (Calendar) theCalendar.clone();
        lastDay2.add(Calendar.DATE, -1);
        weekText2.setText(weekdayName(lastDay2.get(Calendar.DAY_OF_WEEK)));

        Calendar lastDay1 = (Calendar) lastDay2.clone();
        lastDay1.add(Calendar.DATE, -1);
        weekText1.setText(weekdayName(lastDay1.get(Calendar.DAY_OF_WEEK)));

        Calendar nextDay4 = (Calendar) theCalendar.clone();
        nextDay4.add(Calendar.DATE, 1);
        weekText4.setText(weekdayName(nextDay4.get(Calendar.DAY_OF_WEEK)));

        Calendar nextDay5 = (Calendar) nextDay4.clone();
        nextDay5.add(Calendar.DATE, 1);
        weekText5.setText(weekdayName(nextDay5.get(Calendar.DAY_OF_WEEK)));
    }
}
