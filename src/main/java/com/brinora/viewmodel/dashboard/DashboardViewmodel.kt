/*
 * Builds the dashboard as an ordered series of cards and broadcasts each one through
 * java.util.Observable. When the owning lifecycle is created, callApi reads the cached profile on
 * HomeScreenActivity. It gives each visible section the next number from sectionCounter, stores
 * that number in the shared companion slot fields, and notifies observers once per card. It then
 * calls requestSection for slot numbers 1 to 4, and requestSection maps each code to a Retrofit
 * call that is enqueued with this object as listener. onReceiveResult and onReceiveError match the
 * returned code back to a slot and publish a DashboardModel, an ErrorHandler or a bare slot
 * number. Slots must be assigned before any request is sent, because both requests and responses
 * are routed by comparing codes with them.
 */
package com.brinora.viewmodel.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.brinora.CommunityApplication
import com.brinora.data.api.ApiResponseListener
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.database.SharedPreferenceDataNew
import com.brinora.data.model.CommunicationModel
import com.brinora.data.model.DashboardModel
import com.brinora.data.model.DiscoverModel
import com.brinora.data.model.EditprofileSaveModel
import com.brinora.data.model.ExploreServiceModel
import com.brinora.data.model.PCSModel
import com.brinora.data.model.ProfileInfoModel
import com.brinora.data.model.QuickModel
import com.brinora.data.model.SearchResultsModel
import com.brinora.data.model.WeddingServiceModel
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.rajputmatrimony.R
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.util.ArrayList
import java.util.Observable
import java.util.Random

/**
 * Observers are notified only after setChanged, because Observable ignores notifyObservers while
 * the changed flag is unset and clears the flag after each delivery. Every publish here therefore
 * pairs the two calls.
 */
class DashboardViewmodel : Observable(), ApiResponseListener, LifecycleObserver {

    /**
     * Slot numbers live in the companion, so they are shared by all instances and keep their
     * values between runs until clearConstant resets them. A value of 0 means the section is not
     * on the dashboard. Assigned values start at 1 and follow the order in which callApi places
     * sections. They sit beside the fixed request codes 200 to 204 in the comparisons in
     * requestSection and onReceiveResult.
     */
    companion object{
        var hotlineSlot = 0
        var renewalSlot = 0
        var quickSlot = 0
        var letsStartSlot = 0
        var acceptedSlot = 0
        var viewedSlot = 0
        var exclusiveSlot = 0
        var receivedRequestSlot = 0
        var latestMatchesSlot = 0
        var matchesSlot = 0
        var pcsSlot = 0
        var premiumSlot = 0
        var shortlistSlot = 0
        var discoverSlot = 0
        var miscSlot = 0
        var assistedBannerSlot = 0
        var sentboxSlot = 0
        var weddingSlot = 0
        var guestSlot = 0
        var reservedSlot = 0
        var exploreSlot = 0
        var bannerSlot = 0
    }

    /**
     * Both flags are read once, when the instance is created, so a later change to
     * Constants.SESSPAIDSTATUS or USER_GENDER is not seen by this instance. Only the string 1, in
     * any case, counts as true.
     */
    var isPaid = Constants.SESSPAIDSTATUS.equals("1", true)
    var isMale = Constants.USER_GENDER.equals("1", true)
    /**
     * Filled by buildQuickModels. Its size decides the layout: two or more items place the
     * quick-view card, and fewer than two place the lets-start card instead.
     */
    var quickModels= ArrayList<QuickModel>()
    var discoverModels= ArrayList<DiscoverModel>()
    /**
     * Refilled by buildPcsModels, which is reached both from callApi and from refreshPcsCard.
     */
    var pcsModels= ArrayList<PCSModel>()
    /**
     * Running count of placed sections. Each pre-increment hands the next section its slot, so the
     * first section placed in a run gets 1.
     */
    var sectionCounter = 0
    /**
     * Every call enqueued by requestSection is appended here, including the profile request.
     */
    private val calls = java.util.ArrayList<Call<*>>()
    /**
     * Shared positional argument list for requestSection. It is cleared at the start of each
     * request, before the chosen branch adds its values in order.
     */
    private val params = ArrayList<String>()
    /**
     * Retrofit service built once per instance against base URL index 0. Every dashboard request
     * in requestSection goes through it.
     */
    val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))

   /**
    * Runs when the observed lifecycle reaches ON_CREATE, and again after a successful profile
    * refresh in onReceiveResult. It first clears the slot fields, so section numbers are handed
    * out afresh on every run.
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun callApi() {
            clearConstant()
            // While a refresh is pending, only the profile request, code 204, is sent. Its success
            // handler stores the new profile and calls callApi again, which then takes the normal
            // path because the flag is already false.
            if (Constants.IS_DASH_REFRESH) {
                requestSection(204, "")
                Constants.IS_DASH_REFRESH = false
                return
            }
            // Without a cached profile, no section is placed and no section request is sent.
            if(HomeScreenActivity.profileInfo == null){
                return
            }
            // clearConstant does not touch the counter, so it is reset here; this makes the first
            // section placed in this run get slot 1.
            sectionCounter = 0
            // The quick models must be built before placement, because both the quick-view test
            // and the lets-start test below read quickModels.size.
            buildQuickModels()
            //hotline
            if (isPaid) {
                // Paid users always get hotline and renewal as slots 1 and 2, since nothing is
                // placed before them.
                hotlineSlot = ++sectionCounter
                setChanged()
                notifyObservers(DashboardModel(hotlineSlot, ArrayList<DiscoverModel>(), true, R.string.dash_hotline_title))

                renewalSlot = ++sectionCounter
                setChanged()
                notifyObservers(DashboardModel(renewalSlot,ArrayList<DiscoverModel>(),true, R.string.dash_renewal_text))
            }
            //quickView
            if (quickModels.size >=2) {
                // Example: a man with LATESTMACTHESCOUNT 12 and WHOVIEWEDME 3 gets two quick
                // items, so this card is placed and the lets-start check below is skipped.
                quickSlot = ++sectionCounter
                setChanged()
                notifyObservers(DashboardModel(quickSlot, quickModels, false, R.string.dash_quick_title))
            }
            //free_matches
            if(!isPaid && Constants.isFromRegistration){
                // This card is shown only to free users who arrive from registration with a
                // positive match count. The count string must parse as an integer, because toInt
                // is applied to it directly.
                val matches = HomeScreenActivity.profileInfo?.DASHBOARDMACTHESCOUNT
                if(!matches.isNullOrEmpty() && matches.toInt() > 0) {
                    matchesSlot = ++sectionCounter
                    setChanged()
                    notifyObservers(DashboardModel(matchesSlot, arrayListOf(""), false, R.string.empty))
                }
            }
            //lets_start
            if (quickModels.size < 2) {
                    // Placed when fewer than two quick items exist. letsStartSlot is then
                    // non-zero, and both later lets-start blocks require it to be 0, so at most
                    // one lets-start slot is assigned per run.
                    letsStartSlot = ++sectionCounter
                    setChanged()
                    notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), false, R.string.dash_lets_title))
            }
            // The same condition is tested again further down. Between the two tests, the
            // accepted-request and received-interest sections are each placed once. Paid women
            // whose DASHACCPEN is 1 get received interests first, and everyone else gets accepted
            // requests first.
            if (isPaid && !isMale && HomeScreenActivity.profileInfo?.COOKIEINFO?.DASHACCPEN != null&&HomeScreenActivity.profileInfo?.COOKIEINFO?.DASHACCPEN?.toInt()==1) {
                val mesRead = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.MESSAGEREADREC?.isNotEmpty() == true) HomeScreenActivity.profileInfo.COOKIEINFO?.MESSAGEREADREC!!.toInt() else 0
                val mesUnread = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.MESSAGEUNREADREC?.isNotEmpty() == true) HomeScreenActivity.profileInfo.COOKIEINFO?.MESSAGEUNREADREC!!.toInt() else 0
                val eiFil = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.EICONTFILTERREC?.isNotEmpty() == true) HomeScreenActivity.profileInfo.COOKIEINFO?.EICONTFILTERREC!!.toInt() else 0
                val pmFil = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.PMCONTFILTERREC?.isNotEmpty() == true) HomeScreenActivity.profileInfo.COOKIEINFO?.PMCONTFILTERREC!!.toInt() else 0
                // Received messages minus filtered ones; a missing or empty count counts as 0.
                // Example: 5 read and 3 unread, with 1 and 2 filtered, gives 5 + 3 - 3 = 5, so the
                // section is placed.
                val unReadMsg = mesRead + mesUnread - (eiFil + pmFil)
                //expressed_interest
                if (unReadMsg > 0) {
                    queuedSlotCheck()
                }
            } else {
                //accepted_request
                val sentInt=HomeScreenActivity.profileInfo?.COOKIEINFO?.INTACCEPTSENT
                // Accepted requests appear only when INTACCEPTSENT is a positive number. Null or
                // empty skips the card.
                if(!sentInt.isNullOrEmpty() && sentInt.toInt() > 0) {
                    acceptedSlot = ++sectionCounter
                    setChanged()
                    notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
                }
            }
            //who_viewed_me (f)
            if(!isMale && HomeScreenActivity.profileInfo?.COOKIEINFO != null) {
                val vwMe = HomeScreenActivity.profileInfo?.COOKIEINFO?.WHOVIEWEDME
                if(!vwMe.isNullOrEmpty() && HomeScreenActivity.profileInfo?.COOKIEINFO?.WHOVIEWEDME?.toInt()!!>0) {
                    viewedSlot = ++sectionCounter
                    setChanged()
                    notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
                }
            }
            //exclusive
            if (!isMale && isPaid) {
                // Paid women get the exclusive section here. Paid men get it after the PCS card.
                exclusiveSlot = ++sectionCounter
                setChanged()
                notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
            }
            if (isPaid && !isMale &&HomeScreenActivity.profileInfo?.COOKIEINFO?.DASHACCPEN != null&&HomeScreenActivity.profileInfo?.COOKIEINFO?.DASHACCPEN?.toInt()==1) {
                //accepted_request
                val sentInt=HomeScreenActivity.profileInfo?.COOKIEINFO?.INTACCEPTSENT
                if(!sentInt.isNullOrEmpty() && sentInt.toInt() > 0) {
                    acceptedSlot = ++sectionCounter
                    setChanged()
                    notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
                }
            }else{
                val mesRead = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.MESSAGEREADREC?.isNotEmpty() == true) HomeScreenActivity.profileInfo.COOKIEINFO?.MESSAGEREADREC!!.toInt() else 0
                val mesUnread = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.MESSAGEUNREADREC?.isNotEmpty() == true) HomeScreenActivity.profileInfo.COOKIEINFO?.MESSAGEUNREADREC!!.toInt() else 0
                val eiFil = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.EICONTFILTERREC?.isNotEmpty() == true) HomeScreenActivity.profileInfo.COOKIEINFO?.EICONTFILTERREC!!.toInt() else 0
                val pmFil = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.PMCONTFILTERREC?.isNotEmpty() == true) HomeScreenActivity.profileInfo.COOKIEINFO?.PMCONTFILTERREC!!.toInt() else 0
                val unReadMsg = mesRead + mesUnread - (eiFil + pmFil)
                //expressed_interest
                if (unReadMsg > 0) {
                    queuedSlotCheck()
                }
            }
            // This is the men-only who-viewed-me placement. The gender split means viewedSlot is
            // assigned at most once per run.
            if (isMale) {
                //who_viewed_me (m)
                    if(HomeScreenActivity.profileInfo?.COOKIEINFO != null) {
                        val vwMe = HomeScreenActivity.profileInfo?.COOKIEINFO?.WHOVIEWEDME
                        if(!vwMe.isNullOrEmpty() && HomeScreenActivity.profileInfo?.COOKIEINFO?.WHOVIEWEDME?.toInt()!!>0) {
                            viewedSlot = ++sectionCounter
                            setChanged()
                            notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
                        }
                    }
            }
            //lets_start
           if (!isMale && !isPaid && letsStartSlot == 0) {
                val free_matches = HomeScreenActivity.profileInfo?.DASHBOARDMACTHESCOUNT
                if(!free_matches.isNullOrEmpty() && free_matches.toInt() > 0) {
                    letsStartSlot = ++sectionCounter
                    setChanged()
                    notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), false, R.string.empty))
                }
            }
            //pcs
            buildPcsModels()
            // PCS cards must already be built for this test. Women with at least one card and a
            // positive latest-matches count get the latest-matches section placed just ahead of
            // the PCS card.
            if (!isMale && pcsModels.size > 0) {
                //show latest matches count
                val latestCount = HomeScreenActivity.profileInfo?.LATESTMACTHESCOUNT
                if(!latestCount.isNullOrEmpty() && latestCount.toInt() > 0) {
                    latestMatchesSlot = ++sectionCounter
                    setChanged()
                    notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
                }
            }
            // The PCS card carries pcsModels itself, in the order buildPcsModels left it.
            if (pcsModels.size > 0) {
                pcsSlot = ++sectionCounter
                setChanged()
                notifyObservers(DashboardModel(pcsSlot, pcsModels, true, R.string.dash_pcs_title))
            }
            //lets_start
            if (isMale && !isPaid && letsStartSlot == 0) {
                val free_matches = HomeScreenActivity.profileInfo?.DASHBOARDMACTHESCOUNT
                if(!free_matches.isNullOrEmpty() && free_matches.toInt() > 0) {
                    letsStartSlot = ++sectionCounter
                    setChanged()
                    notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), false, R.string.empty))
                }
            }

            if (isMale && isPaid) {
                exclusiveSlot = ++sectionCounter
                setChanged()
                notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
            }
            //premium
            if (!isPaid) {
                // Every free user gets the premium section.
                premiumSlot = ++sectionCounter
                setChanged()
                notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), false, R.string.empty))
            }
            //discover
            discoverModels.clear()
        // Each discover item is added only when its count is present and is not the string 0. The
        // count text is passed on unchanged.
        if (!HomeScreenActivity.profileInfo?.DISCOVERLOCATIONCOUNT.isNullOrEmpty() && !HomeScreenActivity.profileInfo?.DISCOVERLOCATIONCOUNT.equals("0"))
            discoverModels.add(DiscoverModel(R.drawable.icn_near_by, R.string.discover_location, HomeScreenActivity.profileInfo?.DISCOVERLOCATIONCOUNT!!, 7))

        if (!HomeScreenActivity.profileInfo?.DISCOVEREDUCATIONCOUNT.isNullOrEmpty() && !HomeScreenActivity.profileInfo?.DISCOVEREDUCATIONCOUNT.equals("0"))
            discoverModels.add(DiscoverModel(R.drawable.icn_education, R.string.discover_education, HomeScreenActivity.profileInfo?.DISCOVEREDUCATIONCOUNT!!, 8))

        if (!HomeScreenActivity.profileInfo?.DISCOVEROCCUPATIONCOUNT.isNullOrEmpty() && !HomeScreenActivity.profileInfo?.DISCOVEROCCUPATIONCOUNT.equals("0"))
            discoverModels.add(DiscoverModel(R.drawable.icn_prof, R.string.discover_profession, HomeScreenActivity.profileInfo?.DISCOVEROCCUPATIONCOUNT!!, 9))
        // The star item also requires FEATURESTAR to be exactly 1.
        var star=HomeScreenActivity.profileInfo?.COOKIEINFO?.FEATURESTAR
        if(star!=null && star=="1"){
            if (!HomeScreenActivity.profileInfo?.DISCOVERSTARCOUNT.isNullOrEmpty() && !HomeScreenActivity.profileInfo?.DISCOVERSTARCOUNT.equals("0"))
                discoverModels.add(DiscoverModel(R.drawable.icn_horoscope, R.string.discover_star, HomeScreenActivity.profileInfo?.DISCOVERSTARCOUNT!!, 10))
        }
        // The discover card is placed only when at least one item qualified.
        if(discoverModels.size > 0){
            discoverSlot = ++sectionCounter
            setChanged()
            notifyObservers(DashboardModel(discoverSlot,discoverModels,true, R.string.dash_discover_title))
        }
        //vip_assisted_banner
        if(!CommonUtilities.isGlobalMatrimony()){
            if(!isPaid){
                val assisted=HomeScreenActivity.profileInfo?.ASSISTEDBANNER
                if(!assisted.isNullOrEmpty()) {
                    assistedBannerSlot = ++sectionCounter
                    setChanged()
                    notifyObservers(DashboardModel(assistedBannerSlot, ArrayList<DiscoverModel>(), true, R.string.empty))
                }
            }
        }
        //just_profile
        if (isMale && isPaid){
            // Paid men get latest matches here. Women can only get it beside the PCS card above,
            // so the two placements never both run for one user.
            val latestCount = HomeScreenActivity.profileInfo?.LATESTMACTHESCOUNT
            if(!latestCount.isNullOrEmpty() && latestCount.toInt() > 0) {
                latestMatchesSlot = ++sectionCounter
                setChanged()
                notifyObservers(DashboardModel(latestMatchesSlot, ArrayList<DiscoverModel>(), true, R.string.empty))
            }
        }
        //explore
        exploreSlot = ++sectionCounter
        setChanged()
        notifyObservers(DashboardModel(exploreSlot, ArrayList<DiscoverModel>(), true, R.string.empty))

        //sent messages
        val sentMesRead = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.MESSAGEREADSENT?.isNotEmpty() == true) HomeScreenActivity.profileInfo.COOKIEINFO?.MESSAGEREADSENT!!.toInt() else 0
        val sentMesUnread = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.MESSAGEUNREADSENT?.isNotEmpty() == true) HomeScreenActivity.profileInfo.COOKIEINFO?.MESSAGEUNREADSENT!!.toInt() else 0
        //sentbox
        if (sentMesRead + sentMesUnread > 0) {
            sentboxSlot = ++sectionCounter
            setChanged()
            notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
        }
        //shortlist
        if (isMale && isPaid){
            // Shortlist goes to paid men and the guest section to free women. These two conditions
            // never both hold.
            shortlistSlot = ++sectionCounter
            setChanged()
            notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
                }//guest_user
          if (!isMale && !isPaid) {
            guestSlot = ++sectionCounter
            setChanged()
            notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
              }
        //wedding
            if(!CommonUtilities.isGlobalMatrimony()) {
                // Wedding services are placed on every non-global build.
                weddingSlot = ++sectionCounter
                setChanged()
                notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.dash_wed_title))
            }
        //dash_banner
        val banner=HomeScreenActivity.profileInfo?.ASSISTEDBANNER
        // The dash banner reads the same ASSISTEDBANNER value as the assisted banner section, but
        // without the build or paid checks. A free user on a non-global build therefore gets both
        // sections.
        if(!banner.isNullOrEmpty()) {
            bannerSlot = ++sectionCounter
            setChanged()
            notifyObservers(DashboardModel(bannerSlot, ArrayList<DiscoverModel>(), true, R.string.empty))
        }
        //send apis after the layout
            for(i in 1..4) {
                requestSection(i,"")
            }

    }

    /**
     * Places the received-interest section. callApi calls it from one of two points, chosen by the
     * DASHACCPEN test, so it runs at most once per run.
     */
    private fun  queuedSlotCheck(){
        receivedRequestSlot = ++sectionCounter
        setChanged()
        notifyObservers(DashboardModel(100, ArrayList<DiscoverModel>(), true, R.string.empty))
    }

    /**
     * Rebuilds the profile-completion cards from PROFILECOMPLETENESS and returns the same
     * pcsModels list. A field equal to the string 0 marks an item as incomplete and adds its card.
     * With no cached profile or no completeness data, the list ends empty.
     */
    fun buildPcsModels(): ArrayList<PCSModel> {

        pcsModels.clear()
        if (HomeScreenActivity.profileInfo != null) {
            if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS != null) {
                if(HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.TRUSTBADGES != null) {
                    // The trust-badge card is added before any other, so it sits at index 0
                    // whenever TRUSTBADGES is 0.
                    if(HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.TRUSTBADGES == "0") {

                        pcsModels.add(PCSModel("TB", R.drawable.pcs_trust, R.string.trust_Desc, false, R.string.trust_Cta, 0))
                   }
                }
                // Running position value passed to each card after the trust badge. The photo card
                // takes 0 and sets count to 1; each later card takes the current count and then
                // adds 1. Example: with photo, horoscope and education missing, the positions are
                // 0, 1 and 2. With photo complete, horoscope takes 0.
                var count =  0
                if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.PHOTO != null) {
                    if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.PHOTO == "0")
                        {
                            pcsModels.add(PCSModel("PHOTO", R.drawable.add_photo_new, R.string.inter_piphoto, false, R.string.inter_piphoto_cta, 0))
                            count = 1
                        }
                   }
                var star = HomeScreenActivity.profileInfo?.COOKIEINFO?.FEATURESTAR
                // The horoscope and star cards both require FEATURESTAR to be exactly 1.
                if (star != null && star == "1") {
                    if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.HOROSCOPE != null) {
                        if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.HOROSCOPE == "0") {
                            pcsModels.add(PCSModel("HORO", R.drawable.horoscope, R.string.inter_pihoro, false, R.string.inter_pihoro_cta, count))
                            count = count + 1
                        }
                    }
                }
                star = HomeScreenActivity.profileInfo?.COOKIEINFO?.FEATURESTAR
                if (star != null && star == "1") {
                    if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.STARRAASI != null) {
                        if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.STARRAASI == "0"){
                            pcsModels.add(PCSModel("STAR", R.drawable.add_raasi, R.string.pcs_pistar, false, R.string.inter_pistar_cta, count))
                            count = count + 1
                        }
                    }
                }
                if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.EDUCATIONDETAIL != null) {
                    if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.EDUCATIONDETAIL == "0")
                    {
                        pcsModels.add(PCSModel("EDU", R.drawable.education, R.string.pcs_pieducation, true, R.string.inter_pieducation_cta, count,R.string.inter_pieducation_hint))
                        count = count + 1
                    }
                }
                if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.OCCUPATIONDETAIL != null) {
                    if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.OCCUPATIONDETAIL == "0") {
                        pcsModels.add(PCSModel("OCCU", R.drawable.add_occupation, R.string.inter_pioccupation, true, R.string.inter_pioccupation_cta, count,R.string.inter_pioccupation_hint))
                        count = count + 1
                    }
                }
                if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.FATHEROCCUPATION != null) {
                    if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.FATHEROCCUPATION == "0") {
                        pcsModels.add(PCSModel("OCCUF", R.drawable.add_occupation, R.string.inter_pifather, true, R.string.inter_pioccupation_cta, count,R.string.inter_pifather_hint))
                        count = count + 1
                    }
                }
                if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.MOTHEROCCUPATION != null) {
                    if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.MOTHEROCCUPATION == "0")
                    {
                        pcsModels.add(PCSModel("OCCUM", R.drawable.add_occupation, R.string.inter_pimother, true, R.string.inter_pioccupation_cta, count,R.string.inter_pimother_hint))
                        count = count + 1
                    }
                }
                if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.ABOUTPARTNER != null) {
                    if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.ABOUTPARTNER == "0") {
                        pcsModels.add(PCSModel("AP", R.drawable.about_partner, R.string.pcs_ppfamily, false, R.string.inter_ppfamily_dashcta, count))
                        count = count + 1
                    }
                }
                // The family card is added last, so count is not advanced after it.
                if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.ABOUTFAMILY != null) {
                    if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.ABOUTFAMILY == "0") {
                        pcsModels.add(PCSModel("AF", R.drawable.about_family, R.string.inter_pifamily, false, R.string.inter_pifamily_cta, count))
                    }
                }
            }
        }
        // subList returns a view backed by pcsModels, so shuffling it reorders the real list from
        // index 1 onward. The list cannot be empty here, because TRUSTBADGES being 0 means the
        // trust card was just added.
        if (HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.TRUSTBADGES == "0"){
            // the trust badge card stays first, only the rest is shuffled
            val dummyDraw = pcsModels.subList(1,pcsModels.size)
            dummyDraw.shuffle()

        }else{
            // Without a trust card, every card is shuffled with a fresh Random, so the order can
            // change on each rebuild.
            pcsModels.shuffle(Random())
        }
        return pcsModels
    }

    /**
     * Fills quickModels with counters for the quick-view card. Men, free women and paid women each
     * get their own set of counters, and an item is added only when its count is present and above
     * zero. A non-numeric count throws NumberFormatException part way through; the exception is
     * logged and the items added before it stay in the list.
     */
    public fun buildQuickModels() {

        try {
            // With no cached profile the list is not cleared, so items from an earlier build
            // remain.
            if (HomeScreenActivity.profileInfo != null) {
                quickModels.clear()
                val cookie = HomeScreenActivity.profileInfo?.COOKIEINFO

                if (isMale) {
                    // male
                    var its_number = HomeScreenActivity.profileInfo?.LATESTMACTHESCOUNT
                    // Stored counts are passed as their original strings. Only the derived message
                    // sums are turned back into text with toString.
                    if (!its_number.isNullOrEmpty() && !its_number.equals("0")) quickModels.add(QuickModel(its_number, R.string.new_members, R.string.your_preferences, 3, R.drawable.icn_new_maches))

                    its_number = cookie?.WHOVIEWEDME
                    if (its_number != null && its_number.isNotEmpty() && !its_number.equals("0"))quickModels.add(QuickModel(its_number, R.string.members, R.string.viewed_profile, 2, R.drawable.icn_view))

                    its_number = cookie?.INTACCEPTSENT
                    if (its_number !=null && its_number.isNotEmpty() && !its_number.equals("0")) quickModels.add(QuickModel(its_number, R.string.members, R.string.accepted_interest, 15, R.drawable.icn_acc_interest))
                    val mesRead = if (cookie?.MESSAGEREADREC?.isNotEmpty() == true) cookie?.MESSAGEREADREC!!.toInt() else 0
                    val mesUnread = if (cookie?.MESSAGEUNREADREC?.isNotEmpty() == true) cookie?.MESSAGEUNREADREC!!.toInt() else 0
                    val eiFil = if (cookie?.EICONTFILTERREC?.isNotEmpty() == true) cookie?.EICONTFILTERREC!!.toInt() else 0
                    val pmFil = if (cookie?.PMCONTFILTERREC?.isNotEmpty() == true) cookie?.PMCONTFILTERREC!!.toInt() else 0
                    val unReadMsg = mesRead + mesUnread - (eiFil + pmFil)
                    if (unReadMsg > 0) quickModels.add(QuickModel(unReadMsg.toString(), R.string.members, R.string.expressed_interest, 16, R.drawable.icn_ex_interest))

                } else if (!isMale && !isPaid) {
                    // female free
                    var its_number = cookie?.WHOVIEWEDME
                    // Free women also see who shortlisted them and how many of their sent messages
                    // still await a reply.
                    if (its_number != null && its_number.isNotEmpty() && !its_number.equals("0")) quickModels.add(QuickModel(its_number, R.string.members, R.string.viewed_profile, 2, R.drawable.icn_view))

                    its_number = cookie?.WHOSHORTLISTEDME
                    if (its_number != null && its_number.isNotEmpty() && !its_number.equals("0")) quickModels.add(QuickModel(its_number, R.string.members, R.string.shorlisted_profile, 1, R.drawable.icn_shortlist))

                    its_number = cookie?.INTACCEPTSENT
                    if (its_number != null && its_number.isNotEmpty() && !its_number.equals("0")) quickModels.add(QuickModel(its_number, R.string.members, R.string.accepted_interest, 15, R.drawable.icn_acc_interest))

                    var sMesRead = if (cookie?.MESSAGEREADSENT?.isNotEmpty() == true) cookie?.MESSAGEREADSENT!!.toInt() else 0
                    var sMesUnread = if (cookie?.MESSAGEUNREADSENT?.isNotEmpty() == true) cookie?.MESSAGEUNREADSENT!!.toInt() else 0
                    // Example: 2 read and 1 unread sent messages give 3, which is shown as the
                    // yet-to-respond item.
                    val sMesReads = sMesRead + sMesUnread
                    if (sMesReads > 0) quickModels.add(QuickModel(sMesReads.toString(), R.string.members, R.string.yet_respond, 17, R.drawable.icn_yet_replay))

                    val mesRead = if (cookie?.MESSAGEREADREC?.isNotEmpty() == true) cookie?.MESSAGEREADREC!!.toInt() else 0
                    val mesUnread = if (cookie?.MESSAGEUNREADREC?.isNotEmpty() == true) cookie?.MESSAGEUNREADREC!!.toInt() else 0
                    val eiFil = if (cookie?.EICONTFILTERREC?.isNotEmpty() == true) cookie?.EICONTFILTERREC!!.toInt() else 0
                    val pmFil = if (cookie?.PMCONTFILTERREC?.isNotEmpty() == true) cookie?.PMCONTFILTERREC!!.toInt() else 0
                    val unReadMsg = mesRead + mesUnread - (eiFil + pmFil)
                    if (unReadMsg > 0) quickModels.add(QuickModel(unReadMsg.toString(), R.string.members, R.string.expressed_interest, 16, R.drawable.icn_ex_interest))
                } else {

                    // female paid
                    val mesRead = if (cookie?.MESSAGEREADREC?.isNotEmpty() == true) cookie?.MESSAGEREADREC!!.toInt() else 0
                    val mesUnread = if (cookie?.MESSAGEUNREADREC?.isNotEmpty() == true) cookie?.MESSAGEUNREADREC!!.toInt() else 0
                    val eiFil = if (cookie?.EICONTFILTERREC?.isNotEmpty() == true) cookie?.EICONTFILTERREC!!.toInt() else 0
                    val pmFil = if (cookie?.PMCONTFILTERREC?.isNotEmpty() == true) cookie?.PMCONTFILTERREC!!.toInt() else 0
                    val unReadMsg = mesRead + mesUnread - (eiFil + pmFil)
                    if (unReadMsg > 0) quickModels.add(QuickModel(unReadMsg.toString(), R.string.members, R.string.expressed_interest, 16, R.drawable.icn_ex_interest))

                    var latestCount = HomeScreenActivity.profileInfo?.LATESTMACTHESCOUNT
                    if (cookie != null &&latestCount != null && latestCount.isNotEmpty() &&  !latestCount.equals("0")) quickModels.add(QuickModel(latestCount, R.string.new_members, R.string.your_preferences, 3, R.drawable.icn_new_maches))

                    val vwMe = cookie?.WHOVIEWEDME
                    if (cookie != null && vwMe != null && vwMe.isNotEmpty()) quickModels.add(QuickModel(vwMe, R.string.members, R.string.viewed_profile, 2, R.drawable.icn_view))

                    val sMesRead = if (cookie?.MESSAGEREADSENT?.isNotEmpty() == true) cookie?.MESSAGEREADSENT!!.toInt() else 0
                    val sMesUnread = if (cookie?.MESSAGEUNREADSENT?.isNotEmpty() == true) cookie?.MESSAGEUNREADSENT!!.toInt() else 0

                    val sPMreq = if (cookie?.REQSENTPHOTOCNT?.isNotEmpty() == true) cookie?.REQSENTPHOTOCNT!!.toInt() else 0
                    val sPHreq = if (cookie?.REQSENTPHONECNT?.isNotEmpty() == true) cookie?.REQSENTPHONECNT!!.toInt() else 0
                    val sHoreq = if (cookie?.REQSENTHOROSCOPECNT?.isNotEmpty() == true) cookie?.REQSENTHOROSCOPECNT!!.toInt() else 0
                    val sPMqreq = if (cookie?.REQGRANTSENTPHOTOCNT?.isNotEmpty() == true) cookie?.REQGRANTSENTPHOTOCNT!!.toInt() else 0
                    val sPHqreq = if (cookie?.REQGRANTSENTPHONECNT?.isNotEmpty() == true) cookie?.REQGRANTSENTPHONECNT!!.toInt() else 0
                    val sHoqreq = if (cookie?.REQGRANTSENTHOROSCOPECNT?.isNotEmpty() == true) cookie?.REQGRANTSENTHOROSCOPECNT!!.toInt() else 0

                    // Sum of sent messages plus sent and granted photo, phone and horoscope
                    // requests. Example: 1 sent message and 2 photo requests give 3, so the item
                    // is added.
                    val respond = sMesRead + sMesUnread + sPMreq + sPHreq + sHoreq + sPMqreq + sPHqreq + sHoqreq
                    if (respond > 0) quickModels.add(QuickModel(respond.toString(), R.string.members, R.string.are_respond, 18, R.drawable.icn_yet_replay))
                }
            }
        }catch (e:java.lang.NumberFormatException){
            // Only parse failures are caught here.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Publishes match results for a search-backed section. The slot that the code equals decides
     * the title and whether a total is shown. A response other than 200, or zero results, sends an
     * ErrorHandler with an empty message instead. TOTALRESULTS must parse as an integer; if it
     * does not, the exception is caught by onReceiveResult.
     */
    fun handleSearchResults(model: SearchResultsModel, code: Int) {
        if (model.RESPONSECODE == "200" && model.TOTALRESULTS.toInt() > 0) {
            val data = ArrayList(model.SEARCHRES.PROFILE)
            // A single setChanged serves whichever branch below notifies.
            this.setChanged()
            if (code == latestMatchesSlot){
                notifyObservers(DashboardModel(code, data, true, R.string.dash_just_title, model.TOTALRESULTS))
            }else if (code == letsStartSlot){
                // After registration, lets-start results use a different title and show no total.
                if(Constants.isFromRegistration){
                    notifyObservers(DashboardModel(code, data,false, R.string.dash_lets_title))
                }else {
                    notifyObservers(DashboardModel(code, data,false, R.string.dash_ytv_title,model.TOTALRESULTS))
                }
            }else if (code == shortlistSlot) {
                // Shortlist needs more than one result. A single result is reported as an error
                // for that slot.
                if (model.TOTALRESULTS.toInt() > 1) {
                    notifyObservers(DashboardModel(code, data,true, R.string.dash_short_title))
                }else{
                    notifyObservers(ErrorHandler(code, ""))
                }
            }else if (code == guestSlot) {
                notifyObservers(DashboardModel(code, data,true, R.string.dash_short_title))
            }else if (code == viewedSlot){
                notifyObservers(DashboardModel(code, data,true, R.string.dash_view_title,model.TOTALRESULTS))
            }else if (code == premiumSlot){
                notifyObservers(DashboardModel(code, data, false, R.string.dash_premium_title,model.TOTALRESULTS))
            }else if (code == exclusiveSlot){
                notifyObservers(DashboardModel(code, data, true, R.string.dash_exclusive_title,model.TOTALRESULTS))
            }
        } else {
            this.setChanged()
            notifyObservers(ErrorHandler(code, ""))
        }
    }

    /**
     * Republishes the PCS card after the completion data may have changed. It does nothing while a
     * dashboard refresh is pending or when no PCS slot was placed. If the rebuilt list is empty,
     * or no profile is cached, observers get the bare pcsSlot number instead of a card. Because of
     * short-circuit order, buildPcsModels runs only when a profile is cached.
     */
    fun refreshPcsCard(){
       if(!Constants.IS_DASH_REFRESH && HomeScreenActivity.profileInfo != null && buildPcsModels().size > 0 && pcsSlot!=0) {
                setChanged()
                notifyObservers(DashboardModel(pcsSlot, pcsModels, true, R.string.dash_pcs_title))
       }
        else if(!Constants.IS_DASH_REFRESH && pcsSlot!=0) {
           setChanged()
           notifyObservers(pcsSlot)
       }
    }

    /**
     * Runs on ON_DESTROY and at the start of callApi. It zeroes the listed slot fields so that old
     * numbers cannot match the codes of a new run. It also cancels the pending profile request if
     * it has not started executing, and logs any exception the cancel throws.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearConstant() {
        hotlineSlot =0
        renewalSlot =0
        quickSlot =0
        letsStartSlot =0
        acceptedSlot =0
        viewedSlot =0
        exclusiveSlot =0
        receivedRequestSlot =0
        latestMatchesSlot =0
        pcsSlot =0
        premiumSlot =0
        shortlistSlot =0
        discoverSlot =0
        miscSlot =0
        assistedBannerSlot =0
        sentboxSlot =0
        weddingSlot =0
         guestSlot=0
         reservedSlot=0
         exploreSlot=0
        try {
            if (Constants.profileCall != null && !Constants.profileCall!!.isExecuted)
                Constants.profileCall!!.cancel()
        }catch (e:Exception){
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Builds and enqueues the request for one code, which is either a section slot number or one
     * of the fixed codes 200 to 204. Branches are tested in order and the first match wins, so a
     * slot still at 0 never matches a code of 1 or more. A code with no branch leaves apiCall null
     * and sends nothing. data is used only by codes 200 to 203.
     */
    fun requestSection(code: Int, data: String = "") {
        params.clear()
        var apiCall: Call<*>? = null

        if (code == letsStartSlot) {
            // lets_start
            params.add("1")
            // The parameter builder returns a mutable map, so the Dashboard key is added after the
            // positional values are mapped.
            val preParam = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 45)
            preParam["Dashboard"] = "NewDashboardRevamp"

            apiCall = apiServices.getMatches(UrlGenerator.getRetrofitRequestUrlForPost(4), preParam)
        } else if (code == latestMatchesSlot) {
            // just_profile
            params.add("1")
            params.add("30")
            val preParam = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 50)
            preParam["Dashboard"] = "NewDashboardRevamp"
            apiCall = apiServices.getMatches(UrlGenerator.getRetrofitRequestUrlForPost(4), preParam)
        } else if (code == acceptedSlot) {
            // accepted_request
            params.add(Constants.MATRIID)
            params.add(Constants.USER_GENDER)
            params.add("1")
            params.add("SMACCEPTED")
            params.add("2")
            params.add("Date_Replied DESC")
            params.add("1")
            params.add("1")
            val preParam = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 19)
            preParam["Dashboard"] = "NewDashboardRevamp"
            apiCall = apiServices.getCommunicationProfiles(UrlGenerator.getRetrofitRequestUrlForPost(18), preParam)
        } else if (code == 201) {
            //completion
            val objParams = JSONObject()
            val objParams1 = JSONObject()
            val count = arrayListOf<String>()
            objParams.put("Education_Detail", data)
            objParams1.put("Education_Detail", "")
            count.add("")
            params.add(objParams.toString())
            params.add(objParams1.toString())
            params.addAll(count)
            apiCall =apiServices.doSaveEditProfile(UrlGenerator.getRetrofitRequestUrlForPost(2068), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20004))
        } else if (code == 200) {
            //completion
            val objParams = JSONObject()
            val objParams1 = JSONObject()
            val count = arrayListOf<String>()
            objParams.put("Occupation_Detail", data)
            objParams1.put("Occupation_Detail", "")
            count.add("")
            params.add(objParams.toString())
            params.add(objParams1.toString())
            params.addAll(count)
            apiCall =apiServices.doSaveEditProfile(UrlGenerator.getRetrofitRequestUrlForPost(2068), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20004))
        }else if (code == 202) {
            //completion
            val objParams = JSONObject()
            // The parent-occupation saves add two empty strings and use builder id 20005. The
            // education and occupation saves add one empty string and use 20004.
            val objParams1 = JSONObject()
            val count = arrayListOf<String>()
            objParams.put("Father_Occupation", data)
            objParams1.put("Father_Occupation", "")
            count.add("")
            count.add("")
            params.add(objParams.toString())
            params.add(objParams1.toString())
            params.addAll(count)
            apiCall =apiServices.doSaveEditProfile(UrlGenerator.getRetrofitRequestUrlForPost(2068), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20005))
        }else if (code == 203) {
            //completion
            val objParams = JSONObject()
            val objParams1 = JSONObject()
            val count = arrayListOf<String>()
            objParams.put("Mother_Occupation", data)
            objParams1.put("Mother_Occupation", "")
            count.add("")
            count.add("")
            params.add(objParams.toString())
            params.add(objParams1.toString())
            params.addAll(count)
            apiCall =apiServices.doSaveEditProfile(UrlGenerator.getRetrofitRequestUrlForPost(2068), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20005))
        }else if (code == shortlistSlot) {
            // shortlist
            params.add("1")
            params.add("1")
            apiCall =apiServices.getMatches(UrlGenerator.getRetrofitRequestUrlForPost(10), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 10))
        } else if (code == guestSlot) {
            //guest
            params.add("1")
            params.add("1")
            apiCall =apiServices.getMatches(UrlGenerator.getRetrofitRequestUrlForPost(10),WebServiceUrlParameters.getInstance().getRetroFitParameters(params,10))
        } else if (code == viewedSlot) {
            // who_viewed_me
            params.add("1")
            val preParam = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 46)
            preParam["Dashboard"] = "NewDashboardRevamp"
            apiCall =apiServices.getMatches(UrlGenerator.getRetrofitRequestUrlForPost(40), preParam)
        } else if (code == premiumSlot) {
            //premium
            params.add("1")
            val preParam = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 58)
            preParam["Dashboard"] = "NewDashboardRevamp"
            apiCall =apiServices.getMatches(UrlGenerator.getRetrofitRequestUrlForPost(58), preParam)
        }else if (code == 204) {
            // Any previous profile request is cancelled before a new one replaces it in
            // Constants.profileCall, so only the latest request can answer with code 204.
            if(Constants.profileCall != null){
                Constants.profileCall!!.cancel()
            }
            params.add(Constants.MATRIID)
            // The second value is the country code stored in shared preferences under
            // Country_Code.
            params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.appContext,"Country_Code"))
            params.add("1")
            Constants.profileCall = apiServices.getProfileInfo(UrlGenerator.getRetrofitRequestUrlForPost(5),WebServiceUrlParameters.getInstance().getRetroFitParameters(params,5))
            // The profile request is enqueued here rather than by the shared block at the end,
            // which skips 204; apiCall stays null on this branch.
            Constants.profileCall?.let { calls.add(it) }
            RetrofitConnect.getInstance().AddToEnqueue(Constants.profileCall,this,code)
        }else if (code == exclusiveSlot){
            //Exclusive
            params.add("1")
            val preParam = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 59)
            preParam["Dashboard"] = "NewDashboardRevamp"
            apiCall =apiServices.getMatches(UrlGenerator.getRetrofitRequestUrlForPost(59), preParam)
        }else if (code == sentboxSlot){
            //sentbox
            params.add(Constants.MATRIID)
            params.add(Constants.USER_GENDER)
            params.add("1")
            params.add("SMPENDING")
            params.add("2")
            params.add(Constants.sentbox_orderBy[0])
            val preParam = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 19)
            preParam["Dashboard"] = "NewDashboardRevamp"
            apiCall =apiServices.getCommunicationProfiles(UrlGenerator.getRetrofitRequestUrlForPost(18),preParam)
        } else if (code == receivedRequestSlot) {
            // expressed_interest
            params.add(Constants.MATRIID)
            params.add(Constants.USER_GENDER)
            params.add("1")
            params.add("10")
            params.add("RMPENDING")
            params.add("1,2")
            params.add("Date_Received DESC")
            val preParam = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20025)
            preParam["Dashboard"] = "NewDashboardRevamp"
            apiCall =apiServices.getCommunicationProfiles(UrlGenerator.getRetrofitRequestUrlForPost(20025), preParam)
        }
        else if (code == weddingSlot) {
                //wedding service
                params.add(Constants.MATRIID)
                val city = HomeScreenActivity.profileInfo?.BASICDETAILS?.RESIDING_CITY
                // Falls back to a fixed default city when the profile has none.
                params.add(if (city.isNullOrEmpty()) "Chennai" else city)
                apiCall = apiServices.getWeddingService(UrlGenerator.getRetrofitRequestUrlForPost(20108), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20108))
            }else if (code == exploreSlot) {
                //explore service
                params.add(Constants.MATRIID)
                apiCall = apiServices.getExploreService(UrlGenerator.getRetrofitRequestUrlForPost(20134), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20134))
            }
        // Each call is recorded in calls and enqueued with this object as listener and the code as
        // status code. That code is how the response finds its slot.
        if (apiCall != null && code != 204){
            apiCall.let { calls.add(it) }
            RetrofitConnect.getInstance().AddToEnqueue(apiCall,this,code)
        }
        }

    /**
     * Turns a failed request into an ErrorHandler for the same code. A networkError of 1, in any
     * case, selects the network message; any other value, null included, selects the timeout or
     * service-failure message. The profile refresh, code 204, has its own dashboard-specific
     * messages.
     */
    override fun onReceiveError(statusCode: Int, networkError: String?) {
        if(statusCode == 204){
            if (networkError.equals("1", true)) {
                setChanged()
                notifyObservers(ErrorHandler(statusCode, R.string.dash_network_error))
            } else {
                setChanged()
                notifyObservers(ErrorHandler(statusCode, R.string.connection_timeout))
            }
        }else {
            if(networkError.equals("1",true)) {
                setChanged()
                notifyObservers(ErrorHandler(statusCode, R.string.network_msg))
            } else {
                setChanged()
                notifyObservers(ErrorHandler(statusCode, R.string.service_fail))
            }
        }
    }

    /**
     * Routes a response by comparing statusCode with the current slots first and the fixed codes
     * afterwards, and the first matching branch handles it. If the slots were cleared or
     * reassigned after the request was sent, a late response is routed by the new values.
     */
    override fun onReceiveResult(statusCode: Int, response: Response<*>) {
        // All search-backed sections parse as SearchResultsModel. Parsing and result handling
        // share one try, so a bad body or an unparsable total is logged together with the
        // response.
        if (statusCode == letsStartSlot || statusCode == latestMatchesSlot || statusCode == shortlistSlot || statusCode == guestSlot || statusCode == premiumSlot || statusCode == exclusiveSlot || statusCode == viewedSlot ) {
            try {
                val model = RetrofitConnect.getInstance().dataConvertor(response, SearchResultsModel::class.java)
                    handleSearchResults(model, statusCode)
            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackResponseCatch(e, statusCode.toString(), response)
            }
        }  else if (statusCode == acceptedSlot || statusCode == sentboxSlot || statusCode == receivedRequestSlot) {
            // Communication sections need a valid response and at least one profile. Otherwise the
            // server's ERRORDESC is published as the error for that code.
            val model = RetrofitConnect.getInstance().dataConvertor(response, CommunicationModel::class.java)
            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(model.RESPONSECODE, model.ERRORDESC) && model.PROFILEDETAILS.size > 0) {
                val data = ArrayList(model.PROFILEDETAILS)
                this.setChanged()
                if ( statusCode == sentboxSlot)
                    notifyObservers(DashboardModel(sentboxSlot, data, true, R.string.dash_ytr_title,model.TOTALRESULTS))
                if ( statusCode == receivedRequestSlot)
                    notifyObservers(DashboardModel(receivedRequestSlot, data, true, R.string.dash_wfr_title,model.TOTALRESULTS))
                else
                    notifyObservers(DashboardModel(acceptedSlot, data, true, R.string.dash_accept_title,model.TOTALRESULTS))
            }else{
                this.setChanged()
                notifyObservers(ErrorHandler(statusCode, model.ERRORDESC))
            }
        }else if (statusCode == miscSlot) {
            // no card update for this section
        } else if(statusCode == weddingSlot){
            // Wedding services: for each service with a recognised name, a menu-tagged URL is
            // saved in preferences under that service's key. The service's URL in the model is
            // then replaced with a dashboard-tagged one, and the whole list is published.
            val model = RetrofitConnect.getInstance().dataConvertor(response, WeddingServiceModel::class.java)
            if (model.RESPONSECODE == "200") {
                for (service in model.SERVICES.indices) {
                    val assisted = model.SERVICES[service]
                    if (assisted.NAME.equals("MatrimonyBazaar", true)) {
                        SharedPreferenceDataNew.sharedDataContextFile(CommunityApplication.appContext).savePref_file_value("Bazzar", assisted.URL + "&utm_source=CBS-APP-DASHMENU&utm_medium=DASHMENU&source=CBS-APP-DASHMENU&matriid=${HomeScreenActivity.profileInfo?.COOKIEINFO?.MATRIID}")
                        assisted.URL = assisted.URL + "&utm_source=CBS-APP-DASHBOARD&utm_medium=DASHBOARD&source=CBS-APP-DASHBOARD&matriid=${HomeScreenActivity.profileInfo?.COOKIEINFO?.MATRIID}"
                    } else if (assisted.NAME.equals("MatrimonyPhotography", true)) {
                        SharedPreferenceDataNew.sharedDataContextFile(CommunityApplication.appContext).savePref_file_value("Photography", assisted.URL + "&utm_source=CBS-APP-DASHMENU&utm_medium=DASHMENU&source=CBS-APP-DASHMENU&matriid=${HomeScreenActivity.profileInfo?.COOKIEINFO?.MATRIID}")
                        assisted.URL = assisted.URL + "&utm_source=CBS-APP-DASHBOARD&utm_medium=DASHBOARD&source=CBS-APP-DASHBOARD&matriid=${HomeScreenActivity.profileInfo?.COOKIEINFO?.MATRIID}"
                    } else if (assisted.NAME.equals("MatrimonyMandaps", true)) {
                        SharedPreferenceDataNew.sharedDataContextFile(CommunityApplication.appContext).savePref_file_value("Mandaps", assisted.URL + "&utm_source=CBS-APP-DASHMENU&utm_medium=DASHMENU&source=CBS-APP-DASHMENU&matriid=${HomeScreenActivity.profileInfo?.COOKIEINFO?.MATRIID}")
                        assisted.URL = assisted.URL + "&utm_source=CBS-APP-DASHBOARD&utm_medium=DASHBOARD&source=CBS-APP-DASHBOARD&matriid=${HomeScreenActivity.profileInfo?.COOKIEINFO?.MATRIID}"
                    }
                }
                setChanged()
                notifyObservers(DashboardModel(weddingSlot,model.SERVICES,true, R.string.dash_wed_title))
            }else{
                setChanged()
                notifyObservers(ErrorHandler(weddingSlot, model.ERRORDESC))
            }
        } else if(statusCode == exploreSlot){
            // Explore accepts 200 in any case and publishes the EXPLORE list found in RESULTS.
            val model = RetrofitConnect.getInstance().dataConvertor(response, ExploreServiceModel::class.java)
            if (model.RESPONSECODE.equals("200",true)) {
                setChanged()
                notifyObservers(DashboardModel(exploreSlot,model.RESULTS.EXPLORE,true, R.string.explore_matrimony))
            }else{
                setChanged()
                notifyObservers(ErrorHandler(exploreSlot, model.ERRORDESC))
            }
        } else if(statusCode == 202) {
            // A successful completion save marks the matching completeness field as 1 in the
            // cached profile, so the next buildPcsModels leaves that card out. It then publishes
            // the bare pcsSlot number, the same kind of signal refreshPcsCard sends.
            val model = RetrofitConnect.getInstance().dataConvertor(response, EditprofileSaveModel::class.java)
            if (model.MEMBERFAMILYINFO.RESPONSECODE == "200") {
                HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.FATHEROCCUPATION = "1"
                setChanged()
                notifyObservers(pcsSlot)
            } else {
                setChanged()
                notifyObservers(ErrorHandler(statusCode, model.MEMBERINFO.ERRORDESC))
            }
        }else if(statusCode == 203) {
            val model = RetrofitConnect.getInstance().dataConvertor(response, EditprofileSaveModel::class.java)
            if (model.MEMBERFAMILYINFO.RESPONSECODE == "200") {
                HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.MOTHEROCCUPATION = "1"
                setChanged()
                notifyObservers(pcsSlot)
            } else {
                setChanged()
                notifyObservers(ErrorHandler(statusCode, model.MEMBERINFO.ERRORDESC))
            }
        }else if(statusCode == 200) {
            val model = RetrofitConnect.getInstance().dataConvertor(response, EditprofileSaveModel::class.java)
            // The education and occupation saves check MEMBERINFO, while the parent saves above
            // check MEMBERFAMILYINFO.
            if (model.MEMBERINFO.RESPONSECODE == "200") {
                HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.OCCUPATIONDETAIL = "1"
                setChanged()
                notifyObservers(pcsSlot)
            } else {
                setChanged()
                notifyObservers(ErrorHandler(statusCode, model.MEMBERINFO.ERRORDESC))
            }
        }else if(statusCode == 201) {
            val model = RetrofitConnect.getInstance().dataConvertor(response, EditprofileSaveModel::class.java)
            if (model.MEMBERINFO.RESPONSECODE == "200") {
                HomeScreenActivity.profileInfo?.PROFILECOMPLETENESS?.EDUCATIONDETAIL = "1"
                setChanged()
                notifyObservers(pcsSlot)
            } else {
                setChanged()
                notifyObservers(ErrorHandler(statusCode, model.MEMBERINFO.ERRORDESC))
            }
        }
        else if(statusCode == 204){
            // The profile is replaced only after its response code is checked, so a failed refresh
            // keeps the current profile and is reported to observers as an error.
            val profile = RetrofitConnect.getInstance().dataConvertor(response, ProfileInfoModel::class.java)
            // With a null profile the comparison is false and the error branch runs.
            if(profile?.RESPONSECODE.equals("200",true)) {
                HomeScreenActivity.profileInfo = profile
                Constants.IS_DASH_REFRESH = false
                // callApi clears the slots and places every section again from slot 1, using the
                // newly stored profile.
                callApi()
                // After the rebuild, observers also receive the "Nordalia" marker.
                setChanged()
                notifyObservers("Nordalia")
            } else {
                setChanged()
                notifyObservers(ErrorHandler(statusCode, R.string.service_fail))
            }
        }
    }
}
