/*
 * Checks whether an incoming link belongs to the app's deep-link domain, reads policy, application
 * and banner values from its query, and turns its path into an activity Intent. dispatchIntent is
 * the launch point: it runs mapDeepLink, which picks an IntentHelper factory by exact path, and
 * starts the result with the stored Context. dispatchIntent does not test scheme or host itself;
 * that test lives only in isValidDynamicLink. The query getters do not depend on dispatch and can
 * be called in any order.
 */
package com.valletra.iciciprulife.deeplink.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valletra.iciciprulife.deeplink.intents.IntentHelper;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;

import java.util.ArrayList;

public class UriToIntentMapper {

    /**
     * isValidDynamicLink lowercases the link's scheme and host before comparing, so these
     * constants must stay lowercase to ever match.
     */
    private static final String DEEP_LINK_SCHEMA_TYPE1 = "http";
    private static final String DEEP_LINK_SCHEMA_TYPE2 = "https";
    private static final String DEEP_LINK_HOST = "www.deeplinks.example";

    /**
     * mapDeepLink matches path constants exactly and case-sensitively, and only eight of them have
     * a case there. The rest, such as "/payPremium" or "/banner", resolve to no Intent, so nothing
     * is started.
     */
    public static final String BUY_NOW_DEEP_LINK = "/buyNow";
    public static final String MY_PROFILE_DEEP_LINK = "/myProfile";
    public static final String POLICY_DETAIL_DEEP_LINK = "/policyDetails";
    public static final String PROFILE_UPDATE_DEEP_LINK = "/profileUpdate";
    public static final String SERVICING_INBOX_DEEP_LINK = "/servicingInbox";
    public static final String UPLOAD_SMART_DOC = "/uploadSmartDoc";
    public static final String FUND_VALUE_DEEP_LINK = "/fundValue";
    public static final String PAY_PREMIUM_DEEP_LINK = "/payPremium";
    public static final String CLAIM_INTIMATION_DEEP_LINK = "/claimIntimation";
    public static final String TOP_UP_DEEP_LINK = "/topUp";
    public static final String SWITCH_DEEP_LINK = "/switch";
    public static final String STATEMENT_DEEP_LINK = "/downloadStatement";

    public static final String APP_TRAKER = "/appTracker";
    public static final String BANNER = "/banner";

    private Context mContext;
    private IntentHelper mIntents;

    public UriToIntentMapper(Context context, IntentHelper intentHelper) {
        mContext = context;
        mIntents = intentHelper;
    }

    /**
     * A null Intent from an unknown or missing path makes this a silent no-op rather than an
     * error.
     */
    public void dispatchIntent(Uri uri) {
        Intent intent = mapDeepLink(uri);
        if (null == intent) {
            return;
        }

        mContext.startActivity(intent);
    }

    /**
     * Returns the policyNumber query value only if it matches one of the listed policies, ignoring
     * case, and "" otherwise. For example, "?policyNumber=ab12" with a listed policy "AB12"
     * returns "ab12", in the link's own casing. It also returns "" when the list is null or empty
     * or the link has no query.
     */
    public String getPolicyNumber(Uri uri, ArrayList<PolicyList> validPolicyList) {
        String policyNumber = "";
        if (validPolicyList != null && validPolicyList.size() > 0) {
            if (uri.getQuery() != null && !uri.getQuery().isEmpty()) {
                policyNumber = uri.getQueryParameter("policyNumber");
                return (isValidUserPolicy(validPolicyList, policyNumber)) ? policyNumber : "";
            }
        }
        return policyNumber;
    }

    /**
     * Returns "" when the link has no query, but null when a query exists without an appNumber
     * key, so callers must handle both.
     */
    public String getAppNumber(Uri uri) {
        if (uri.getQuery() != null && !uri.getQuery().isEmpty()) {
            return uri.getQueryParameter("appNumber");
        }
        return "";
    }

    /**
     * Follows the same contract as getAppNumber, for the bannerNumber key.
     */
    public String getBannerNumber(Uri uri) {
        if (uri.getQuery() != null && !uri.getQuery().isEmpty()) {
            return uri.getQueryParameter("bannerNumber");
        }
        return "";
    }

    /**
     * getPath is null for opaque URIs. A different casing or a trailing slash, such as "/BuyNow"
     * or "/buyNow/", falls through the switch and returns null. Only the policy, fund, upload,
     * inbox, statement and tracker factories receive the URI, so only they can read its query.
     */
    private Intent mapDeepLink(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return null;
        }

        Intent intent = null;
        switch (path) {
            case BUY_NOW_DEEP_LINK:
                intent = mIntents.newBuyNowActivityIntent(mContext);
                break;
            case MY_PROFILE_DEEP_LINK:
                intent = mIntents.newMyProfileActivityIntent(mContext);
                break;
            case POLICY_DETAIL_DEEP_LINK:
                intent = mIntents.newPolicyDetailsActivityIntent(mContext, uri);
                break;
            case FUND_VALUE_DEEP_LINK:
                intent = mIntents.newFundValueActivityIntent(mContext, uri);
                break;
            case UPLOAD_SMART_DOC:
                intent = mIntents.newUploadSmartDocActivityIntent(mContext, uri);
                break;
            case SERVICING_INBOX_DEEP_LINK:
                intent = mIntents.newServicingInboxActivityIntent(mContext, uri);
                break;
            case STATEMENT_DEEP_LINK:
                intent = mIntents.newStatmentActivityIntent(mContext, uri);
                break;
            case APP_TRAKER:
                intent = mIntents.newAppTrackerActivityIntent(mContext, uri);
                break;
        }

        return intent;
    }

    /**
     * Null or empty numbers are rejected before the loop, which keeps equalsIgnoreCase from
     * running on null; the scan stops at the first match.
     */
    private boolean isValidUserPolicy(ArrayList<PolicyList> validPolicyList, String policyNumber) {
        if (policyNumber == null || policyNumber.isEmpty()) {
            return false;
        }

        for (int index = 0; index < validPolicyList.size(); index++) {
            if (policyNumber.equalsIgnoreCase(validPolicyList.get(index).getPolicyNo())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts http or https with the expected host in any casing, so an uppercase scheme or host
     * still passes; port, path and query are not checked.
     */
    public boolean isValidDynamicLink(Uri uri) {
        if (uri == null || uri.getScheme() == null || uri.getHost() == null) {
            return false;
        }
        String scheme = uri.getScheme().toLowerCase();
        String host = uri.getHost().toLowerCase();
        if ((DEEP_LINK_SCHEMA_TYPE1.equals(scheme) || DEEP_LINK_SCHEMA_TYPE2.equals(scheme)) && DEEP_LINK_HOST.equals(host)) {
            return true;
        }
        return false;
    }
}
