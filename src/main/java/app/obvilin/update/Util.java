/*
 * Static helpers called with a Context or Activity: small UI actions, a connectivity check that
 * warns with a toast, and one ProgressDialog kept in a static field so show, update and cancel
 * calls from anywhere act on the same dialog. The two day counters cut both dates down to midnight
 * in the default time zone before subtracting, so the hour of day does not change the result.
 */
package app.obvilin.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Util {


	/**
	 * Only one dialog is tracked; showProgressDialog cancels the previous one before replacing it.
	 */
	public static ProgressDialog pDialog;



	public static void showToastMsg(Context context, String msg) {

		Toast t = Toast
				.makeText(context, msg, Toast.LENGTH_SHORT);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
	}
	public static void hideSoftKeyboard(Activity activity) {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) activity
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			// Only acts when some view has focus; with none, the call does nothing.
			if (activity.getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(activity
						.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	public static void showSoftKeyboard(Activity activity,EditText edtxt) {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) activity
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			// Checks that the activity has a focused view, not that edtxt is the one focused.
			if (activity.getCurrentFocus() != null)
				inputMethodManager.showSoftInput(edtxt,InputMethodManager.SHOW_IMPLICIT);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	public static void underLineTextView(TextView tv, String msg) {
		SpannableString content = new SpannableString(msg);
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		tv.setText(content);
	}
	/**
	 * "" gives true, while " " gives false because whitespace counts as content.
	 */
	public static boolean isNullOrEmptyString(String str) {
		if (str == null) {
			return true;
		} else if (str.length() < 1) {
			return true;
		} else {
			return false;
		}

	}
	/**
	 * Returns false both when offline, after a toast, and when the lookup throws, with no toast.
	 */
	public static boolean isNetworkAvailableWithMessage(Context context) {

		boolean flag = false;

		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

			if (activeNetwork != null && activeNetwork.isConnected()) {
				flag = true;
			} else {
				showToastMsg(context,
						"The Internet connection\nappears to be offline.");
				flag = false;
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		return flag;
	}
	public static  void showProgressDialog(Context mContext,String message){
		// Cancelling first stops an earlier dialog from staying on screen once pDialog no longer
		// refers to it.
		cancelProgressDialog();
		pDialog = new ProgressDialog(mContext);
		pDialog.setMessage(message);
		// Not cancelable, so Back does not dismiss it; cancelProgressDialog is the way to close
		// it.
		pDialog.setCancelable(false);
		pDialog.show();
	}
	/**
	 * Always returns "Please Wait..."; the context is not read.
	 */
	public static  String loadingMessage(Context mContext){
		String message= "";
		try {
			message = "Please Wait...";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message;
	}

	public static  void cancelProgressDialog(){
		if(pDialog!=null&&pDialog.isShowing()){
			pDialog.cancel();
		}
	}

	public static void setMessage(String message){
		if(pDialog!=null){
			pDialog.setMessage(message);
		}
	}
	/**
	 * A null createdDate means today is the start; expiryDate must not be null, since unboxing it
	 * below throws. Expiry before creation gives a negative count.
	 */
	public static int getCountOfDays(Long createdDate,Long expiryDate) {

		Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

		if (createdDate != null)
		calendar.setTimeInMillis(createdDate);

		// Formatting and parsing with hh, which has no AM/PM marker, can move the hour, but day,
		// month and year come back unchanged, and only those are used below.
		String dateMisec = DateFormat.format("dd-MM-yyyy hh:mm:ss",
				calendar).toString();


		calendar.setTimeInMillis(expiryDate);

		String dateEs = DateFormat.format("dd-MM-yyyy hh:mm:ss",
				calendar).toString();



		Date createDate = null;
		Date expiryDate1 = null,currentDate = null;

		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"dd-MM-yyyy hh:mm:ss", Locale.ENGLISH);


			expiryDate1 = simpleDateFormat.parse(dateEs);

			if (!Util.isNullOrEmptyString(dateMisec))
				createDate = simpleDateFormat.parse(dateMisec);

			String currentDateTime = simpleDateFormat.format(new Date());
			currentDate = simpleDateFormat.parse(currentDateTime);

		} catch (ParseException e) {
			e.printStackTrace();
		}


		int actualDiff;

		try {
			int year1 = 0;
			int month1 = 0;
			int day1 = 0;

			Calendar cal1 = Calendar.getInstance();
			if (createDate != null)
				cal1.setTime(createDate);
			else
				cal1.setTime(currentDate);

			year1 = cal1.get(Calendar.YEAR);
			month1 = cal1.get(Calendar.MONTH);
			day1 = cal1.get(Calendar.DAY_OF_MONTH);


			int year2 = 0;
			int month2 = 0;
			int day2 = 0;

			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(expiryDate1);

			year2 = cal2.get(Calendar.YEAR);
			month2 = cal2.get(Calendar.MONTH);
			day2 = cal2.get(Calendar.DAY_OF_MONTH);
			Calendar from = Calendar.getInstance();
			Calendar to = Calendar.getInstance();
			from.clear();
			from.set(year1, month1, day1);
			to.clear();
			to.set(year2, month2, day2);

			long milis1= 0;
			long milis2 = 0;

			milis1 = from.getTimeInMillis();
			milis2 = to.getTimeInMillis();
			long diff = milis2 - milis1;

			// Example: created 1 January, expiry 31 January gives 30; the float division is cut
			// toward zero.
			actualDiff = (int) (diff / (24 * 60 * 60 * 1000f));
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure counts as 0 days; for example, if parsing failed above, a null date
			// reaches setTime and throws.
			return 0;
		}


		return actualDiff;


	}

	/**
	 * Takes expiryDate in seconds, not milliseconds, and counts days from today; an expiry at any
	 * hour tomorrow gives 1, and yesterday gives -1.
	 */
	public static int getRemainingDays(Long expiryDate) {

		Date dateToday = Calendar.getInstance().getTime();

		Date expiryDate1 = new Date(expiryDate * 1000);

		int year1 = 0;
		int month1 = 0;
		int day1 = 0;

		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(dateToday);

		year1 = cal1.get(Calendar.YEAR);
		month1 = cal1.get(Calendar.MONTH);
		day1 = cal1.get(Calendar.DAY_OF_MONTH);


		int year2 = 0;
		int month2 = 0;
		int day2 = 0;

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(expiryDate1);

		year2 = cal2.get(Calendar.YEAR);
		month2 = cal2.get(Calendar.MONTH);
		day2 = cal2.get(Calendar.DAY_OF_MONTH);


		Calendar from = Calendar.getInstance();
		Calendar to = Calendar.getInstance();
		from.clear();
		from.set(year1, month1, day1);
		to.clear();
		to.set(year2, month2, day2);


		long milis1 = from.getTimeInMillis();
		long milis2 = 0;
		milis2 = to.getTimeInMillis();


		long diff = milis2 - milis1;

		int actualDiff = (int) (diff / (24 * 60 * 60 * 1000f));

		return actualDiff;

	}

}
