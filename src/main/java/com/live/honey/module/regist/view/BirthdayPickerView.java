/*
 * Date picker with year, month and day wheels whose items stay between a start date and an
 * optional end date. selectedDate is the shared state: the adapters derive their counts and
 * offsets from it and the bounds, and syncPickers turns it into wheel positions. syncPickers also
 * installs handlers that write wheel changes back into it, clamp it to the range, notify the
 * listener and sync again. Syncing has no effect until the constructor has built all three wheels,
 * because runWhenReady skips all work while any wheel is null.
 */
package com.live.honey.module.regist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.live.honey.R;
import com.live.honey.util.UIUtil;
import com.live.honey.util.lang.LocalManageUtil;
import com.live.honey.view.wheelview.PickerView;
import com.live.honey.view.wheelview.PickerViewGroup;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class BirthdayPickerView extends PickerViewGroup {
    /**
     * Month labels indexed by zero-based Calendar month, filled once at class initialization from
     * string resources.
     */
    public static final String[] monthNames;
    public Calendar endDate;
    public PickerView dayPicker;
    public OnSelectedDateChangedListener dateChangedListener;
    public PickerView monthPicker;
    /**
     * Bit set of wheels the user changed: 1 for year, 2 for month and 4 for day (day only when
     * type is 2); it is cleared after each notification.
     */
    public int pendingChanges;
    public Calendar selectedDate;
    public Calendar startDate;
    public int type;
    public int visibleCount;
    public PickerView yearPicker;

    /**
     * Wheel item that pairs a kind with a value: kind 0 is a year shown as a plain number, 1 a
     * zero-based month shown by name, 2 a day padded to two digits, so day 7 reads 07.
     */
    public static class CalendarField implements PickerView.PickerItem {
        public int type;
        public int value;

        public CalendarField(int type, int value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public String getText() {
            switch (this.type) {
                case 0:
                    return String.format(Locale.ENGLISH, "%d", new Object[]{Integer.valueOf(this.value)});
                case 1:
                    return BirthdayPickerView.monthNames[this.value];
                case 2:
                    return String.format(Locale.ENGLISH, "%02d", new Object[]{Integer.valueOf(this.value)});
                default:
                    return "";
            }
        }
    }

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar calendar);
    }

    /**
     * Installs the three adapters; it runs only through runWhenReady, so every wheel it touches is
     * non-null.
     */
    class AdapterInstaller implements Runnable {

        class YearAdapter extends PickerView.Adapter<CalendarField> {
            YearAdapter() {
            }

            @Override
            public int getCount() {
                // The year span is used only when an end date is set and is not before the start:
                // start 1950 and end 2006 give 57 items, item 0 being 1950.
                if (BirthdayPickerView.this.endDate != null
                        && BirthdayPickerView.this.startDate.compareTo(BirthdayPickerView.this.endDate) <= 0) {
                    return (BirthdayPickerView.this.endDate.get(1) - BirthdayPickerView.this.startDate.get(1)) + 1;
                }
                // Without a usable end date, the count comes from the wheel's own getMaxCount.
                return BirthdayPickerView.this.yearPicker.getMaxCount();
            }

            @Override
            public CalendarField getItem(int position) {
                return new CalendarField(0, BirthdayPickerView.this.startDate.get(1) + position);
            }
        }

        class DayAdapter extends PickerView.Adapter<CalendarField> {

            DayAdapter() {
            }

            @Override
            public int getCount() {
                if (BirthdayPickerView.this.isSameMonthAsEnd()) {
                    // In the end month the list stops at the end day: an offset of 0 and an end
                    // day of 10 give days 1 to 10.
                    return BirthdayPickerView.this.endDate.get(5) - startOffset();
                }
                return BirthdayPickerView.this.selectedDate.getActualMaximum(5) - startOffset();
            }

            public final int startOffset() {
                // In the start month the list begins at the start day: a start on the 15th gives
                // offset 14, so position 0 is day 15, and a 31-day month shows 17 days.
                return BirthdayPickerView.this.isSameMonthAsStart() ? BirthdayPickerView.this.startDate.get(5) - 1 : 0;
            }

            @Override
            public CalendarField getItem(int position) {
                return new CalendarField(2, (position + startOffset()) + 1);
            }
        }

        AdapterInstaller() {
        }

        @Override
        public void run() {
            BirthdayPickerView.this.yearPicker.setAdapter(new YearAdapter());
            BirthdayPickerView.this.monthPicker.setAdapter(new PickerView.Adapter<CalendarField>() {

                @Override
                public int getCount() {
                    if (BirthdayPickerView.this.isSameYearAsEnd()) {
                        // In the end year the months stop at the end month: an end in August (7)
                        // with no offset gives 8 items.
                        return (BirthdayPickerView.this.endDate.get(2) - startOffset()) + 1;
                    }
                    return 12 - startOffset();

                }

                @Override
                public CalendarField getItem(int position) {
                    return new CalendarField(1, position + startOffset());

                }

                public final int startOffset() {
                    // In the start year the months begin at the start month: a start in June (5)
                    // gives 12 - 5 = 7 items, position 0 being June.
                    if (BirthdayPickerView.this.isSameYearAsStart()) {
                        return BirthdayPickerView.this.startDate.get(2);
                    }
                    return 0;

                }
            });
            BirthdayPickerView.this.dayPicker.setAdapter(new DayAdapter());
        }
    }

    public BirthdayPickerView(Context context) {
        this(context, null);
    }

    public BirthdayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BirthdayPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.type = 3;
        this.visibleCount = 5;
        this.pendingChanges = 0;
        // The wheels are still null here, so the refreshes inside these setters do nothing; the
        // start and the selection both begin at the current time.
        setStartDate(new GregorianCalendar());
        setSelectedDate(Calendar.getInstance());
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DateTimePickerView);
        // Attribute index 1 gives the type and index 0 the visible count, with defaults of 3 and
        // 5.
        this.type = ta.getInt(1, 3);
        this.visibleCount = ta.getInt(0, 5);
        ta.recycle();
        rebuildPickers(context);
    }

    private void rebuildPickers(Context context) {
        // Rebuilding drops the old wheels along with their adapters and handlers; initPickers
        // installs fresh ones.
        removeAllViews();
        this.monthPicker = new PickerView(context);

        this.dayPicker = new PickerView(context);

        this.yearPicker = new PickerView(context);
        initPickers();
    }

    public final void runWhenReady(Runnable runnable, Object... objects) {
        runWhenNonNull(runnable, null, objects);
    }

    /**
     * Runs runnable only when every object is non-null; at the first null it runs alternative, if
     * one is given, and stops. With no objects, runnable runs.
     */
    public final void runWhenNonNull(Runnable runnable, Runnable alternative, Object... objects) {
        for (Object object : objects) {
            if (object == null) {
                if (alternative != null) {
                    alternative.run();
                }
                return;
            }
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void syncPickers() {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                int selectedDayPos;
                // The handlers are cleared first so that the position updates below cannot reach
                // the previous handlers.
                BirthdayPickerView.this.yearPicker.setOnSelectedItemChangedListener(null);
                BirthdayPickerView.this.monthPicker.setOnSelectedItemChangedListener(null);
                BirthdayPickerView.this.dayPicker.setOnSelectedItemChangedListener(null);
                // Positions are relative to the adapters' offsets. A start of 15 Mar 1950 with a
                // selection of 20 Mar 1950 gives positions 0, 0 and 5, and the day adapter maps 5
                // back to day 20. A selection of 20 May 1952 gives 2, 4 and 19.
                int selectedYearPos = BirthdayPickerView.this.selectedDate.get(1) - BirthdayPickerView.this.startDate.get(1);
                int selectedMonthPos;
                if (selectedYearPos == 0) {
                    selectedMonthPos = BirthdayPickerView.this.selectedDate.get(2) - BirthdayPickerView.this.startDate.get(2);
                    if (selectedMonthPos == 0) {
                        selectedDayPos = BirthdayPickerView.this.selectedDate.get(5) - BirthdayPickerView.this.startDate.get(5);
                    } else {
                        selectedDayPos = BirthdayPickerView.this.selectedDate.get(5) - 1;
                    }
                } else {
                    selectedMonthPos = BirthdayPickerView.this.selectedDate.get(2);
                    selectedDayPos = BirthdayPickerView.this.selectedDate.get(5) - 1;

                }
                BirthdayPickerView.this.yearPicker.setSelectedItemPosition(selectedYearPos);
                BirthdayPickerView.this.monthPicker.setSelectedItemPosition(selectedMonthPos);
                BirthdayPickerView.this.dayPicker.setSelectedItemPosition(selectedDayPos);
                BirthdayPickerView.this.yearPicker.setOnSelectedItemChangedListener(new PickerView.OnSelectedItemChangedListener() {
                    @Override
                    public void onSelectedItemChanged(PickerView pickerView, int oldPosition, int newPosition) {
                        int year = ((CalendarField) pickerView.getAdapter().getItem(newPosition)).value;
                        // The day is saved and set to 1 before the year changes, so 29 Feb 1952
                        // moved to 1953 does not roll into March; the day then becomes min(29, 28)
                        // = 28.
                        int day = BirthdayPickerView.this.selectedDate.get(5);
                        BirthdayPickerView.this.selectedDate.set(5, 1);
                        BirthdayPickerView.this.selectedDate.set(1, year);
                        BirthdayPickerView.this.selectedDate.set(5, Math.min(day, BirthdayPickerView.this.selectedDate.getActualMaximum(5)));
                        // Clamping can move the date onto a bound, and the sync that follows
                        // places every wheel from the clamped date.
                        BirthdayPickerView.this.clampToRange();
                        BirthdayPickerView.this.markPicked(0);
                        // The month and day counts depend on the year, so both wheels are
                        // synced to the new offsets before they are refreshed.
                        BirthdayPickerView.this.syncPickers();
                        BirthdayPickerView.this.monthPicker.refresh();
                        BirthdayPickerView.this.dayPicker.refresh();
                    }
                });
                BirthdayPickerView.this.monthPicker.setOnSelectedItemChangedListener(new PickerView.OnSelectedItemChangedListener() {
                    @Override
                    public void onSelectedItemChanged(PickerView pickerView, int oldPosition, int newPosition) {
                        int month = ((CalendarField) pickerView.getAdapter().getItem(newPosition)).value;
                        // The day comes from the day wheel, and a clone set to day 1 gives the
                        // target month's length without touching selectedDate.
                        int day = ((CalendarField) BirthdayPickerView.this.dayPicker.getAdapter().getItem(BirthdayPickerView.this.dayPicker.getSelectedItemPosition())).value;
                        Calendar calTemp = (Calendar) BirthdayPickerView.this.selectedDate.clone();
                        calTemp.set(5, 1);
                        calTemp.set(2, month);
                        int maxDay = calTemp.getActualMaximum(5);
                        // The day is lowered before the month is set, so 31 Jan moved to February
                        // 1951 becomes 28 Feb instead of rolling into March.
                        if (maxDay < day) {
                            BirthdayPickerView.this.selectedDate.set(5, maxDay);
                        }
                        BirthdayPickerView.this.selectedDate.set(2, month);
                        BirthdayPickerView.this.clampToRange();
                        BirthdayPickerView.this.markPicked(1);
                        BirthdayPickerView.this.syncPickers();
                        BirthdayPickerView.this.dayPicker.refresh();
                    }
                });
                BirthdayPickerView.this.dayPicker.setOnSelectedItemChangedListener(new PickerView.OnSelectedItemChangedListener() {
                    @Override
                    public void onSelectedItemChanged(PickerView pickerView, int oldPosition, int newPosition) {
                        // The day wheel lists only days inside the range, so the value is written
                        // without clamping or syncing again.
                        BirthdayPickerView.this.selectedDate.set(5, ((CalendarField) pickerView.getAdapter().getItem(newPosition)).value);
                        BirthdayPickerView.this.markPicked(2);
                    }
                });
            }
        }, this.yearPicker, this.monthPicker, this.dayPicker);
    }

    private void clampToRange() {
        if (this.selectedDate.compareTo(this.startDate) < 0) {
            // Only the year, month and day are copied from the bound, so the time fields of
            // selectedDate stay as they are, while compareTo above weighs the full time.
            this.selectedDate.set(this.startDate.get(1), this.startDate.get(2), this.startDate.get(5));
        } else if (this.endDate != null && this.selectedDate.compareTo(this.endDate) > 0) {
            this.selectedDate.set(this.endDate.get(1), this.endDate.get(2), this.endDate.get(5));
        }
    }

    public final boolean isSameMonthAsEnd() {
        // False whenever no end date is set, so the month and day adapters then ignore the upper
        // bound.
        return this.endDate != null && this.selectedDate.get(1) == this.endDate.get(1) && this.selectedDate.get(2) == this.endDate.get(2);
    }

    public final boolean isSameYearAsEnd() {
        return this.endDate != null && this.selectedDate.get(1) == this.endDate.get(1);
    }

    public final void initPickers() {
        // When LocalManageUtil.languageIsAR() is true, the wheels are added in day, month, year
        // order; otherwise in year, month, day order.
        if (LocalManageUtil.languageIsAR()) {
            settlePickerView(this.dayPicker);
            settlePickerView(this.monthPicker);
            settlePickerView(this.yearPicker);
        } else {
            settlePickerView(this.yearPicker);
            settlePickerView(this.monthPicker);
            settlePickerView(this.dayPicker);
        }
        // The adapters are installed before refreshPickers, so the sync and refresh see the new
        // item counts.
        runWhenReady(new AdapterInstaller(), this.yearPicker, this.monthPicker, this.dayPicker);
        refreshPickers();
    }

    public final boolean isSameMonthAsStart() {
        return this.selectedDate.get(1) == this.startDate.get(1) && this.selectedDate.get(2) == this.startDate.get(2);
    }

    public final boolean isSameYearAsStart() {
        return this.selectedDate.get(1) == this.startDate.get(1);
    }

    public final void markPicked(int index) {
        switch (index) {
            case 0:
                this.pendingChanges |= 1;
                break;
            case 1:
                this.pendingChanges |= 2;
                break;
            case 2:
                // A day pick sets bit 4 only when type is 2; for any other type it only triggers
                // the notification.
                if (this.type == 2) {
                    this.pendingChanges |= 4;
                    break;
                }
                break;
        }
        // notifyDateChanged clears the flags as soon as the listener returns, so the bits are
        // visible only during that callback.
        notifyDateChanged();
    }

    public final void clearChangeFlags() {
        this.pendingChanges = 0;
    }

    public final void notifyDateChanged() {
        // The listener receives the live selectedDate, not a copy, so any change it makes alters
        // the picker's state.
        if (this.dateChangedListener != null && this.selectedDate != null) {
            this.dateChangedListener.onSelectedDateChanged(this.selectedDate);
        }
        clearChangeFlags();
    }

    public final void refreshPickers() {
        syncPickers();
        // Only the year wheel is refreshed here; the year and month handlers refresh the month and
        // day wheels after a change.
        if (this.yearPicker != null) {
            this.yearPicker.refresh();
        }
        clearChangeFlags();
    }

    public PickerView getDayPickerView() {
        return this.dayPicker;
    }

    public PickerView getMonthPickerView() {
        return this.monthPicker;
    }

    /**
     * Returns the internal Calendar itself; editing it changes the selection without moving the
     * wheels.
     */
    public Calendar getSelectedDate() {
        return this.selectedDate;
    }

    public PickerView getYearPickerView() {
        return this.yearPicker;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
        // endDate must not be null. An end before the start is replaced by a copy of the start,
        // and a selection after the end is pulled back to a copy of the end.
        if (this.startDate.compareTo(this.endDate) > 0) {
            this.endDate = (Calendar) this.startDate.clone();
        }
        if (this.endDate.compareTo(this.selectedDate) < 0) {
            this.selectedDate = (Calendar) this.endDate.clone();
        }
        refreshPickers();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener dateChangedListener) {
        this.dateChangedListener = dateChangedListener;
    }

    public void setSelectedDate(Calendar selectedDate) {
        // The caller's Calendar is kept as it is, so the handlers later edit that same object; a
        // selection before the start moves the start back to a copy of it.
        this.selectedDate = selectedDate;
        if (this.startDate.compareTo(this.selectedDate) > 0) {
            this.startDate = (Calendar) this.selectedDate.clone();
        }
        refreshPickers();
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
        // A missing selection, or one before the new start, is replaced by a copy of the start.
        if (this.selectedDate == null || this.startDate.compareTo(this.selectedDate) > 0) {
            this.selectedDate = (Calendar) this.startDate.clone();
        }
        refreshPickers();
    }

    public void setType(int type) {
        this.type = type;
        // Changing the type rebuilds every wheel, dropping their adapters and handlers and
        // installing new ones.
        rebuildPickers(getContext());
    }

    public static String[] getMonthNames() {
        return monthNames;
    }

    static {
        // The array order must follow Calendar's zero-based months, since CalendarField looks up
        // names by the month value.
        String[] strArr = new String[12];
        strArr[0] = UIUtil.getString(R.string.text_jan);
        strArr[1] = UIUtil.getString(R.string.text_feb);
        strArr[2] = UIUtil.getString(R.string.text_mar);
        strArr[3] = UIUtil.getString(R.string.text_apr);
        strArr[4] = UIUtil.getString(R.string.text_may);
        strArr[5] = UIUtil.getString(R.string.text_jun);
        strArr[6] = UIUtil.getString(R.string.text_jul);
        strArr[7] = UIUtil.getString(R.string.text_aug);
        strArr[8] = UIUtil.getString(R.string.text_sep);
        strArr[9] = UIUtil.getString(R.string.text_oct);
        strArr[10] = UIUtil.getString(R.string.text_nov);
        strArr[11] = UIUtil.getString(R.string.text_dec);

        monthNames = strArr;
    }
}
