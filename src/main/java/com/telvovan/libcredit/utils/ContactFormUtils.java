package com.telvovan.libcredit.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvovan.libcredit.R;
import com.tortevex.resourcelib.model.UserInfoBean;

/**
 * The emergency-contact rows of the contact and personal-info forms: the relation picker, the
 * phone taken from the address book and the JSON the server keeps for each contact.
 */
public class ContactFormUtils {

    /** The address-book picker whose result readPickedContact reads. */
    public static Intent pickPhoneIntent() {
        // Picks from phone rows, so the returned uri points at one number whose name and number
        // readPickedContact queries.
        return new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
    }

    /** Lets the user choose the relation of the contact (arr_str_nexus). */
    public static void pickNexus(Context context, final UserInfoBean.EmergencyReq contact, final Runnable onPicked) {
        final String[] options = context.getResources().getStringArray(R.array.arr_str_nexus);
        new AlertDialog.Builder(context)
                .setTitle("与本人关系")
                .setItems(options, (dialog, which) -> {
                    // The relation is stored before onPicked runs, so a rebind there shows it.
                    contact.setNexus(options[which]);
                    onPicked.run();
                })
                .show();
    }

    /** Fills the contact's name (when empty) and phone from the address-book pick; false if nothing was picked. */
    public static boolean readPickedContact(Context context, Intent data, UserInfoBean.EmergencyReq contact) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return false;
        }
        // Column order matters: index 0 is the name and index 1 the number read below.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return false;
        }
        try {
            // Only the first row is used. The finally closes the cursor on every return path.
            if (!cursor.moveToFirst()) {
                return false;
            }
            // A name already on the contact is kept.
            if (TextUtils.isEmpty(contact.getName())) {
                contact.setName(cursor.getString(0));
            }
            // Keeps digits and '+' only, e.g. "(010) 555-0199" becomes "0105550199". A null number
            // becomes "", which checkContacts rejects.
            contact.setPhone(cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^0-9+]", ""));
            return true;
        } finally {
            cursor.close();
        }
    }

    /** Null when a field is missing, else the message to show. */
    public static String checkContacts(UserInfoBean.EmergencyReq first, UserInfoBean.EmergencyReq second) {
        // Returns the incomplete message when either contact lacks a name, phone or relation, the
        // duplicate message when both phones are equal, else null.
        for (UserInfoBean.EmergencyReq c : new UserInfoBean.EmergencyReq[]{first, second}) {
            if (TextUtils.isEmpty(c.getName()) || TextUtils.isEmpty(c.getPhone()) || TextUtils.isEmpty(c.getNexus())) {
                return "请完整填写紧急联系人";
            }
        }
        // Both phones are non-empty here. The comparison is exact on the stripped numbers.
        if (first.getPhone().equals(second.getPhone())) {
            return "两位紧急联系人不能相同";
        }
        return null;
    }

    /**
     * The contact stored as JSON, or an empty one when there is none or it can't be read.
     */
    public static UserInfoBean.EmergencyReq readContact(String json) {
        UserInfoBean.EmergencyReq contact = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // Malformed JSON throws a RuntimeException from Gson, and the JSON "null" yields
                // null. Both end as an empty contact.
                contact = new Gson().fromJson(json, UserInfoBean.EmergencyReq.class);
            } catch (RuntimeException e) {
                contact = null;
            }
        }
        return contact == null ? new UserInfoBean.EmergencyReq() : contact;
    }

    public static String toJson(UserInfoBean.EmergencyReq contact) {
        return new Gson().toJson(contact);
    }
}
