/*
 * Shows a list of possible matching customer records, each compared against one original customer,
 * with the shared words picked out in a highlight color. Each row's name, phone, email and address
 * text is built by a getter that passes the original value and the match's value to
 * highlightMatchingText. That function returns HTML with font tags, which spanningCompat turns
 * into styled text, and setViewHolderField hides a row when the result is empty. During binding,
 * canSelect records on the holder whether a tap may reach the MatchSelectedListener. The reassign
 * button's label and callback argument depend on PermissionManager and on the orphaned salespeople
 * supplied through setCrmUsers.
 */
package com.privivel.vinconnect.customers

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privivel.design_system.glide.GlideApp
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.colorForStatus
import com.privivel.vinconnect.util.showIf
import javax.inject.Inject

/**
 * customer is the record every match is compared against, and highlightColor is inserted as-is
 * into the font tags' color attribute. onClickReassignButton receives true when the user may
 * reassign directly, either through permission or because the current rep is orphaned, plus the
 * tapped item.
 */
class CustomerMatchesAdapter(
        context: Context,
        customer: CustomerListItem?,
        highlightColor: String,
        listener: MatchSelectedListener?,
        val onClickReassignButton: (isByOverriding: Boolean, CustomerListItem) -> Unit)
    : BaseListAdapter<CustomerListItem, CustomerMatchesAdapter.ReconcileViewHolder>() {

    /**
     * Called from the row click handler, and only for rows whose binding found canSelect true.
     */
    interface MatchSelectedListener {
        fun onMatchSelected(item: CustomerListItem)
    }

    private var binding: Boolean = false
    /**
     * Read by highlightMatchingText for every highlighted word.
     */
    private val hexColor: String
    /**
     * While this is null, the name, email and address lines bind as empty and are hidden, and the
     * phone lines carry only their prefix.
     */
    private var originalCustomer: CustomerListItem?
    private var selectedPosition = -1
    private var listener: MatchSelectedListener?
    private var crmUserList: Array<CrmUser>? = null
    /**
     * Null until setCrmUsers runs, and isOrphaned treats null as "no orphans".
     */
    private var orphanUsers: List<CrmUser>? = null

    val worker: DealerWorker = DealerWorker()
    /**
     * Used to resolve status colors and the sales-rep string, and to start Glide loads.
     */
    val context = context

    /**
     * These lateinit fields are filled by the injection call in init, and both binding and
     * canSelect read them.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var settings: SharedPreferencesSettings

    @Inject
    lateinit var networkRepository: NetworkRepository

    /**
     * Injection comes first, so the lateinit dependencies exist before any row can be bound.
     */
    init {
        VinConnect.getInstance().networkComponent.inject(this)
        hexColor = highlightColor
        originalCustomer = customer
        this.listener = listener
        addHeader(context, StringUtils.s(R.string.possible_matches))
    }

    /**
     * A null array leaves orphanUsers as an empty list. Rows that are already bound keep their
     * button state until they are bound again.
     */
    fun setCrmUsers(crmUsers: Array<CrmUser>?) {
        crmUserList = crmUsers
        orphanUsers = crmUsers?.filter { it.isOrphanSalesperson() } ?: listOf()
    }

    fun setListener(listener: MatchSelectedListener?) {
        this.listener = listener
    }

    /**
     * Resets the selection to -1, meaning no row is selected, along with the items.
     */
    override fun clearItems() {
        super.clearItems()
        selectedPosition = -1
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ReconcileViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.customer_matchs_list_item, parent, false)
        return ReconcileViewHolder(itemView)
    }

    /**
     * Every field is rewritten on each bind, because recycled holders keep values from their
     * previous item.
     */
    override fun onBindViewHolder(holder: ReconcileViewHolder, item: CustomerListItem) {
        binding = true

        setViewHolderField(holder.name, getName(item))
        setViewHolderField(holder.cellPhone, getCellPhoneNumber(item))
        setViewHolderField(holder.homePhone, getHomePhoneNumber(item))
        setViewHolderField(holder.workPhone, getWorkPhoneNumber(item))
        setViewHolderField(holder.email, getEmail(item))
        setViewHolderField(holder.altEmail, getAltEmail(item))
        setViewHolderField(holder.address, getAddress(item))
        setViewHolderField(holder.streetAddress, getStreetAddress(item))
        // These run after setViewHolderField, which never hides a phone row because its text
        // always starts with a prefix such as "C: ". Whether a phone row shows therefore depends
        // on whether the match has a raw number.
        holder.cellPhone.showIf(item.cellPhone.isNullOrEmpty().not(), true)
        holder.workPhone.showIf(item.workPhone.isNullOrEmpty().not(), true)
        holder.homePhone.showIf(item.homePhone.isNullOrEmpty().not(), true)

        holder.leadStatus.text = item.leadStatus
        // A null status is passed to colorForStatus as an empty string.
        holder.leadStatus.setTextColor(
                ContextCompat.getColor(context, colorForStatus(item.leadStatus ?: "")))
        holder.leadVehicleStatus.showIf(item.getVehicleMakeModel().isNullOrEmpty().not(), true)
        holder.leadVehicleStatus.text = item.getVehicleMakeModel()
        holder.salesRep.showIf(item.salesRepFirstName.isNullOrEmpty().not() ||
                item.salesRepLastName.isNullOrEmpty().not(), true)
        holder.salesRep.text = context.getString(R.string.customer_belongs_to_sales_rep,
                item.salesRepFirstName, item.salesRepLastName)

        // This records the enabled state on the holder. The click handler in
        // ReconcileViewHolder consults it.
        holder.isEnabled(canSelect(item))

        loadCustomerImage(holder, item)

        val btn = holder.reassignButton
        // Hidden when the signed-in user is already the match's sales rep.
        btn.visibility = if (settings.userId != item.currentSalesRepUserId) View.VISIBLE else View.GONE
        // Users allowed to reassign get the reassign label and style. Everyone else gets the
        // request-access label and the gray style.
        if (permissionManager.canReassignSalesperson || isOrphaned(item)) {
            btn.text = btn.context.getText(R.string.manager_override_reassign)
            btn.background = AppCompatResources.getDrawable(btn.context, R.drawable.ic_rounded_button)
        } else {
            btn.text = btn.context.getText(R.string.manager_override_request_access)
            btn.background = AppCompatResources.getDrawable(btn.context, R.drawable.ic_rounded_button_cox_gray)
        }
        // The condition is evaluated again at click time, so it reflects the permissions and
        // orphan list as they stand at the tap.
        btn.setOnClickListener { onClickReassignButton(permissionManager.canReassignSalesperson || isOrphaned(item), item) }

        binding = false
    }

    /**
     * True when the match's current sales rep is one of the CRM users flagged as an orphan
     * salesperson.
     */
    private fun isOrphaned(customer: CustomerListItem): Boolean =
        orphanUsers?.any { it.userId == customer.currentSalesRepUserId } ?: false

    /**
     * Loads the authenticated portrait for the match's global customer id. The avatar drawable is
     * shown while it loads and also if the load fails.
     */
    private fun loadCustomerImage(holder: ReconcileViewHolder, item: CustomerListItem) {
        GlideApp.with(context)
                .load(networkRepository.getAuthenticatedPortraitGlideUrl(item.globalCustomerId))
                .transform(RoundedCorners(30))
                .error(R.drawable.ic_avatar_person)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_avatar_person)
                .into(holder.thumbnail)
    }

    /**
     * Admin and manager roles may select any match. Other users may select only matches whose
     * current sales rep is themselves, and a null item is selectable only for those roles.
     */
    override fun canSelect(customerListItem: CustomerListItem?): Boolean =
        permissionManager.isEmployeeAdminOrManagerRole()
                || (customerListItem != null && settings.userId == customerListItem.currentSalesRepUserId)

    /**
     * TextUtils.isEmpty counts both null and zero length as empty. The SPANNABLE buffer keeps the
     * color spans produced from the font tags.
     */
    private fun setViewHolderField(textView: TextView, text: Spanned?) {
        if (TextUtils.isEmpty(text)) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.setText(text, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * fullName only decides whether to show a name; the displayed text joins first, middle and
     * last names with null parts dropped. For example, original "Ann Lee" and match "ann" plus
     * "Smith" give "<font color='…'>ann</font> Smith " with a trailing space.
     */
    private fun getName(item: CustomerListItem?): Spanned {
        return spanningCompat(when {
            originalCustomer == null
                    || item == null
                    || item.fullName == null -> ""
            else -> {
                val originalName = arrayOf(originalCustomer?.firstName,
                        originalCustomer?.middleName,
                        originalCustomer?.lastName)
                        .asSequence()
                        .filterNotNull()
                        .joinToString(separator = " ")
                val itemName = arrayOf(item.firstName,
                        item.middleName,
                        item.lastName)
                        .asSequence()
                        .filterNotNull()
                        .joinToString(separator = " ")
                highlightMatchingText(originalName, itemName)
            }
        })
    }

    /**
     * Parses the font-tag markup produced by highlightMatchingText into spans.
     */
    private fun spanningCompat(str: String?): Spanned {
        return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Both numbers go through StringUtils.formatPhoneNumber before comparison, so matching works
     * on the formatted, space-separated tokens. The "C: " prefix is added after highlighting and
     * is never colored.
     */
    private fun getCellPhoneNumber(item: CustomerListItem?): Spanned {
        val cellPhone = when {
            originalCustomer == null
                    || item == null -> ""
            else -> {
                val original: String = originalCustomer?.cellPhone ?: ""
                val match = item.cellPhone ?: ""
                highlightMatchingText(StringUtils.formatPhoneNumber(original),
                        StringUtils.formatPhoneNumber(match))
            }
        }
        return spanningCompat(String.format("C: %s", cellPhone))
    }

    private fun getHomePhoneNumber(item: CustomerListItem?): Spanned {
        val homePhone = when{
            originalCustomer == null
                || item == null -> ""
            else -> {
                val original = originalCustomer?.homePhone ?: ""
                val match = item.homePhone ?: ""
                highlightMatchingText(StringUtils.formatPhoneNumber(original),
                        StringUtils.formatPhoneNumber(match))
            }
        }
        return spanningCompat(String.format("H: %s", homePhone))
    }

    private fun getWorkPhoneNumber(item: CustomerListItem?): Spanned {
        val workPhone = when{
            originalCustomer == null
                    || item == null -> ""
            else -> {
                val original = originalCustomer?.workPhone ?: ""
                val match = item.workPhone ?: ""
                highlightMatchingText(StringUtils.formatPhoneNumber(original),
                        StringUtils.formatPhoneNumber(match))
            }
        }
        return spanningCompat(String.format("W: %s", workPhone))
    }

    /**
     * An address without spaces is a single word, so it is highlighted only when it equals the
     * original address, ignoring case.
     */
    private fun getEmail(item: CustomerListItem?): Spanned {
        return spanningCompat(when {
            originalCustomer == null
                    || item == null
                    || item.email == null -> ""
            else -> {
                highlightMatchingText(originalCustomer?.email, item.email)
            }
        })
    }

    /**
     * No explicit null check on the match is needed, because highlightMatchingText returns an
     * empty string for a null or empty value, which hides the row.
     */
    private fun getAltEmail(item: CustomerListItem?): Spanned {
        return spanningCompat(when {
            originalCustomer == null
                    || item == null -> ""
            else -> {
                val original: String? = originalCustomer?.altEmail
                val match: String? = item.altEmail
                highlightMatchingText(original, match)
            }
        })
    }

    /**
     * Compared word by word, so shared tokens such as a street number or street name are colored
     * even when the full addresses differ.
     */
    private fun getStreetAddress(item: CustomerListItem?): Spanned {
        return spanningCompat(when {
            originalCustomer == null
                    || item == null -> ""
            else -> {
                val original: String? = originalCustomer?.address
                val match: String? = item.address
                highlightMatchingText(original, match)
            }
        })
    }

    /**
     * City, state and postal code are joined with spaces, with null parts dropped, so each can
     * match on its own.
     */
    private fun getAddress(item: CustomerListItem?): Spanned {
        return spanningCompat(when {
            originalCustomer == null
                    || item == null -> ""
            else -> {
                val originalItem = arrayOf(originalCustomer?.city,
                        originalCustomer?.state,
                        originalCustomer?.postalCode)
                        .asSequence()
                        .filterNotNull()
                        .joinToString(separator = " ")
                val matchItem = arrayOf(item.city,
                        item.state,
                        item.postalCode)
                        .asSequence()
                        .filterNotNull()
                        .joinToString(separator = " ")
                highlightMatchingText(originalItem, matchItem)
            }
        })
    }

    // Wraps each word of matchingText that also occurs in originalText (ignoring case) in a colored font tag.
    private fun highlightMatchingText(originalText: String?, matchingText: String?): String? {
        return when {
            matchingText.isNullOrEmpty() -> ""
            originalText.isNullOrEmpty() -> matchingText
            else -> {
                val originalWords = originalText.split(" ")
                val matchingWords = matchingText.split(" ").toMutableList()
                val content = StringBuilder()
                for (i in 0 until matchingWords.size) {

                    for (word in originalWords) {
                        if (word.equals(matchingWords[i], ignoreCase = true)) {
                            matchingWords[i] = "<font color='$hexColor'>${matchingWords[i]}</font>"
                        }
                    }
                    content.append(matchingWords[i]).append(" ")
                }
                content.toString()
            }
        }
    }

    /**
     * Inner, so that its click handler can reach the adapter's listener and getItem.
     */
    inner class ReconcileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var cardView: CardView = itemView.findViewById<View>(R.id.card_view) as CardView
        private var compositeLayout: View = itemView.findViewById(R.id.composite_layout)
        /**
         * Starts as true and is overwritten on every bind through isEnabled.
         */
        private var isCardEnabled = true
        var name: TextView = itemView.findViewById<View>(R.id.name) as TextView
        var homePhone: TextView = itemView.findViewById<View>(R.id.home_phone_number) as TextView
        var workPhone: TextView = itemView.findViewById<View>(R.id.work_phone_number) as TextView
        var cellPhone: TextView = itemView.findViewById<View>(R.id.cell_phone_number) as TextView
        var email: TextView = itemView.findViewById<View>(R.id.email_address) as TextView
        var altEmail: TextView = itemView.findViewById<View>(R.id.alt_email_address) as TextView
        var streetAddress: TextView = itemView.findViewById<View>(R.id.street_address) as TextView
        var address: TextView = itemView.findViewById<View>(R.id.address) as TextView
        var leadStatus: TextView = itemView.findViewById(R.id.leadStatus) as TextView
        var leadVehicleStatus: TextView = itemView.findViewById(R.id.matchesLeadVehicle) as TextView
        var salesRep: TextView = itemView.findViewById(R.id.sales_rep) as TextView
        var thumbnail: ImageView = itemView.findViewById<View>(R.id.thumbnail) as ImageView
        var reassignButton: AppCompatButton = itemView.findViewById(R.id.btn_reassign_customer) as AppCompatButton

        init {
            // The tap target is compositeLayout, not the whole card.
            compositeLayout.setOnClickListener {
                // The selection listener fires only when isCardEnabled is true. The item
                // is looked up by the current adapter position at click time.
                if (isCardEnabled) listener?.onMatchSelected(getItem(bindingAdapterPosition))
            }
        }

        /**
         * Only records the flag. No view state changes here.
         */
        fun isEnabled(isEnabled: Boolean) {
            isCardEnabled = isEnabled
        }
    }
}
