/*
 * Builds fixed, in-memory lists for the customer home screen: a grid of service tiles shown before
 * login and two plan carousels, one for visitors and one for the logged-in dashboard. Each call
 * creates and returns a new ArrayList, so a caller that reorders or trims one list does not change
 * what later calls return. The order of each list is the order its entries are added. Nothing here
 * reads stored state or makes network calls.
 */
package com.valletra.iciciprulife.customerhome.api;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.customerhome.model.CustomerServiceModel;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;

import java.util.ArrayList;

public class CustHomeApiHelper {
    /**
     * Tile labels passed as the label of each service entry. The embedded newline splits a label
     * over two lines. The document-upload and statement labels have no newline and stay on one
     * line.
     */
    public static final String MEET_ADVISOR = "Meet\nAdvisor";
    public static final String E_DOC = "Smart Doc Upload";
    public static final String CLAIM_INTIMATION = "Claim\nIntimation";
    public static final String STATEMENT = "Statements";
    public static final String PAY_PREMIUM = "Pay\nPremium";
    public static final String APP_TRACKER = "App\nTracker";
    public static final String TOOLS_AND_CALCULATORS = "Tools &\nCalculators";
    public static final String SERVICE_24_7 = "24x7 Digital\nServicing";
    public static final String BRANCH_LOCATOR = "Branch\nLocator";
    public static final String CONTACT_US = "Contact\nUs";

    /**
     * Returns the ten service tiles for a visitor who is not logged in, each pairing a label
     * constant with a drawable resource. Insertion order is display order: 24x7 servicing comes
     * first and branch locator last.
     */
    public ArrayList<CustomerServiceModel> getNonLoggedInServices() {
        ArrayList<CustomerServiceModel> services = new ArrayList<>();

        services.add(new CustomerServiceModel(SERVICE_24_7, R.drawable.ic_twenty_four_seven));
        services.add(new CustomerServiceModel(APP_TRACKER, R.drawable.ic_app_tracker_quicklink));

        //Tools and calculators
        services.add(new CustomerServiceModel(TOOLS_AND_CALCULATORS, R.drawable.tools_calculator));
        services.add(new CustomerServiceModel(PAY_PREMIUM, R.drawable.ic_pay_premium_home));
        //Smart Doc Upload
        services.add(new CustomerServiceModel(E_DOC, R.drawable.ic_e_doc_quicklinks));
        //Claim Intimation
        services.add(new CustomerServiceModel(CLAIM_INTIMATION, R.drawable.ic_claim_intimation_quicklinks));

        //Statements
        services.add(new CustomerServiceModel(STATEMENT, R.drawable.ic_download_statement_home));
        //Meet Advisor
        services.add(new CustomerServiceModel(MEET_ADVISOR, R.drawable.ic_meet_advisor));
        //Contact Us
        services.add(new CustomerServiceModel(CONTACT_US, R.drawable.ic_write_to_us_quicklinks));
        //Branch Locator
        services.add(new CustomerServiceModel(BRANCH_LOCATOR, R.drawable.ic_branch_locator));
        return services;
    }

    /**
     * Returns seven plan cards, each with a title, an icon and the page to open; the last card
     * opens the full plan list. This visitor set and getDashboardCarouselPlans use the same
     * titles, icons and page paths. They differ only in the query strings appended to the links.
     */
    public ArrayList<CarouselModel> getnon_LoginCarouselPlans() {
        ArrayList<CarouselModel> plans = new ArrayList<>();
        // In the visitor set, only this card's link ends with an empty qdata parameter. The other
        // visitor links end at their UID value or carry no query at all.
        plans.add(new CarouselModel("Term\nInsurance", R.drawable.ic_plan_term, "https://www.lifeinsurer.example/term-insurance-plans/iprotect-smart-term-insurance-calculator.html?UID=35780&qdata="));
        plans.add(new CarouselModel("Unit Linked\nInsurance", R.drawable.ic_plan_ulip, "https://www.lifeinsurer.example/ulip-plans/unit-linked-insurance-plans/signature-ulip-calculator.html?UID=1400"));
        plans.add(new CarouselModel("Guaranteed Returns", R.drawable.ic_plan_icici_gift, "https://www.lifeinsurer.example/protection-saving-plans/guaranteed-income-for-tomorrow-calculator.html?UID=1400"));
        plans.add(new CarouselModel("Retirement", R.drawable.ic_plan_retirement, "https://www.lifeinsurer.example/retirement-pension-plans/buy-immediate-annuity-online.html?UID=1400"));
        plans.add(new CarouselModel("Health\nInsurance", R.drawable.ic_plan_health, "https://www.lifeinsurer.example/health-insurance-plans/heart-cancer-health-insurance-calculator.html?UID=1400"));
        plans.add(new CarouselModel("Savings", R.drawable.ic_plan_savings, "https://www.lifeinsurer.example/money-back-endowment-plans/assured-savings-insurance-plan-calculator.html?UID=1400"));
        //View All
        plans.add(new CarouselModel("All Plans", R.drawable.allplans_new, "https://www.lifeinsurer.example/insurance-plans/view-all-insurance-plans.html"));
        return plans;
    }

    /**
     * Dashboard counterpart of getnon_LoginCarouselPlans, with the same seven cards in the same
     * order. Here every link, including the full plan list, ends with a UID parameter followed by
     * an empty qdata parameter.
     */
    public ArrayList<CarouselModel> getDashboardCarouselPlans() {
        ArrayList<CarouselModel> plans = new ArrayList<>();
        // The term card carries a different UID value from the other six dashboard cards.
        plans.add(new CarouselModel("Term\nInsurance", R.drawable.ic_plan_term, "https://www.lifeinsurer.example/term-insurance-plans/iprotect-smart-term-insurance-calculator.html?UID=35781&qdata="));
        plans.add(new CarouselModel("Unit Linked\nInsurance", R.drawable.ic_plan_ulip, "https://www.lifeinsurer.example/ulip-plans/unit-linked-insurance-plans/signature-ulip-calculator.html?UID=1401&qdata="));
        plans.add(new CarouselModel("Guaranteed Returns", R.drawable.ic_plan_icici_gift, "https://www.lifeinsurer.example/protection-saving-plans/guaranteed-income-for-tomorrow-calculator.html?UID=1401&qdata="));
        plans.add(new CarouselModel("Retirement", R.drawable.ic_plan_retirement, "https://www.lifeinsurer.example/retirement-pension-plans/buy-immediate-annuity-online.html?UID=1401&qdata="));
        plans.add(new CarouselModel("Health\nInsurance", R.drawable.ic_plan_health, "https://www.lifeinsurer.example/health-insurance-plans/heart-cancer-health-insurance-calculator.html?UID=1401&qdata="));
        plans.add(new CarouselModel("Savings", R.drawable.ic_plan_savings, "https://www.lifeinsurer.example/money-back-endowment-plans/assured-savings-insurance-plan-calculator.html?UID=1401&qdata="));
        //View All
        plans.add(new CarouselModel("All Plans", R.drawable.allplans_new, "https://www.lifeinsurer.example/insurance-plans/view-all-insurance-plans.html?UID=1401&qdata="));
        return plans;
    }
}
