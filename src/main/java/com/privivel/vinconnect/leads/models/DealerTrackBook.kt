/*
 * Holds vehicle data read from JSON by Gson: an error flag, an array of Message objects and
 * seventeen arrays of VehicleCharacteristic, each tied to its JSON key by @SerializedName. The
 * same data moves between Android components as a Parcelable. writeToParcel flattens the flag and
 * then each array in a fixed field order, and the nested Creator rebuilds an instance by reading
 * that exact order back and passing the results to the full constructor. Every array is stored as
 * a presence flag, a length and the elements' own parcel records, so null and empty arrays stay
 * distinct across the round trip.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * There is no no-argument constructor, so every instance built in Kotlin code, including the one
 * made by Creator, goes through the full constructor below.
 */
class DealerTrackBook : Parcelable {
    /**
     * The public fields are mutable vars. Kotlin will not smart-cast a mutable property to
     * non-null after a null check, so messagesStrings and writeToParcel use !! on these fields
     * even right after testing them.
     */
    @Expose
    @SerializedName("hasErrors")
    var hasErrors: Boolean = false
    /**
     * The only array of Message rather than VehicleCharacteristic; it is written and read with
     * Message's own parcel code, and messagesStrings depends on it being set.
     */
    @Expose
    @SerializedName("messages")
    var messages: Array<Message>? = null
    @Expose
    @SerializedName("years")
    var years: Array<VehicleCharacteristic>? = null
    @Expose
    @SerializedName("makes")
    var makes: Array<VehicleCharacteristic>? = null
    @Expose
    @SerializedName("models")
    var models: Array<VehicleCharacteristic>? = null
    /**
     * Filled from the JSON key "styles" but stored as trims. The parcel format ignores JSON names
     * and depends only on field order, so renaming either side does not change the other.
     */
    @Expose
    @SerializedName("styles")
    var trims: Array<VehicleCharacteristic>? = null
    /**
     * This field and the ones after it are private vals with no accessor in this class. They are
     * set only by the constructor and read only by writeToParcel, which can index them without !!
     * because a private val smart-casts to non-null after its null check.
     */
    @Expose
    @SerializedName("engines")
    private val engines: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("transmissions")
    private val transmissions: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("drivetrains")
    private val drivetrains: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("bodyStyles")
    private val bodyStyles: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("marketClasses")
    private val marketClasses: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("genericEquipments")
    private val genericEquipments: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("standards")
    private val standards: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("factoryOptions")
    private val factoryOptions: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("interiorColors")
    private val interiorColors: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("exteriorColors")
    private val exteriorColors: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("globalOptions")
    private val globalOptions: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("bookMappings")
    private val bookMappings: Array<VehicleCharacteristic>?
    @Expose
    @SerializedName("vinPatterns")
    private val vinPatterns: Array<VehicleCharacteristic>?

    /**
     * Gets the text of each message.
     *
     * @return the message texts
     */
    val messagesStrings: Array<String?>
        get() {
            // The result is sized from messages, so messages must be non-null when this getter
            // runs; the !! throws NullPointerException otherwise. An empty messages array yields
            // an empty result.
            val rt = arrayOfNulls<String>(messages!!.size)

            // x is the output index, so rt keeps the order of messages. For example, three
            // messages fill rt[0], rt[1] and rt[2] with their message values in turn.
            var x = 0
            for (m in messages!!)
                rt[x++] = m.message
            return rt
        }

    constructor(
        hasErrors: Boolean = false,
        messages: Array<Message>?,
        years: Array<VehicleCharacteristic>?,
        makes: Array<VehicleCharacteristic>?,
        models: Array<VehicleCharacteristic>?,
        trims: Array<VehicleCharacteristic>?,
        engines: Array<VehicleCharacteristic>?,
        transmissions: Array<VehicleCharacteristic>?,
        drivetrains: Array<VehicleCharacteristic>?,
        bodyStyles: Array<VehicleCharacteristic>?,
        marketClasses: Array<VehicleCharacteristic>?,
        genericEquipment: Array<VehicleCharacteristic>?,
        standards: Array<VehicleCharacteristic>?,
        factoryOptions: Array<VehicleCharacteristic>?,
        interiorColors: Array<VehicleCharacteristic>?,
        exteriorColors: Array<VehicleCharacteristic>?,
        globalOptions: Array<VehicleCharacteristic>?,
        bookMappings: Array<VehicleCharacteristic>?,
        vinPatterns: Array<VehicleCharacteristic>?
    ) {
        // Each field is assigned straight from its argument with no copy, so the arrays are shared
        // with the caller and later changes made through either reference show in both.
        this.hasErrors = hasErrors
        this.messages = messages
        this.years = years
        this.makes = makes
        this.models = models
        this.trims = trims
        this.engines = engines
        this.transmissions = transmissions
        this.drivetrains = drivetrains
        this.bodyStyles = bodyStyles
        this.marketClasses = marketClasses
        // The parameter is spelled genericEquipment while the field is genericEquipments. Creator
        // passes arguments by position, so the spelling difference does not affect the round trip.
        this.genericEquipments = genericEquipment
        this.standards = standards
        this.factoryOptions = factoryOptions
        this.interiorColors = interiorColors
        this.exteriorColors = exteriorColors
        this.globalOptions = globalOptions
        this.bookMappings = bookMappings
        this.vinPatterns = vinPatterns
    }

    /**
     * 0 reports that the parcel contents include no file descriptors or other special objects
     * needing a flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag goes first as 1 or 0. createFromParcel reads it first too and treats any
        // nonzero int as true.
        dest.writeInt(if (this.hasErrors) 1 else 0)
        // Every array uses the same layout: a single 0 for null, or 1, then the length, then each
        // element's record. For example, years with two entries writes 1, 2, record, record, while
        // an empty array writes 1, 0 and reads back as an empty array rather than null.
        if (this.messages == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The size is read once, so the loop bound and the length written just before the
            // records always agree.
            val N = this.messages!!.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                // Elements are written through their own writeToParcel with no per-element null
                // marker. This fits because the array type forbids null entries, and it means the
                // reader must consume exactly N Message records before moving on.
                this.messages!![i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.years == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.years!!.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.years!![i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.makes == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.makes!!.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.makes!![i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.models == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.models!!.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.models!![i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.trims == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.trims!!.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.trims!![i].writeToParcel(dest, flags)
                i++
            }
        }
        // engines is the first private val, so from here on the null check alone makes the field
        // non-null and no !! is needed.
        if (this.engines == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.engines.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.engines[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.transmissions == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.transmissions.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.transmissions[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.drivetrains == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.drivetrains.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.drivetrains[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.bodyStyles == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.bodyStyles.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.bodyStyles[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.marketClasses == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.marketClasses.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.marketClasses[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.genericEquipments == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.genericEquipments.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.genericEquipments[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.standards == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.standards.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.standards[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.factoryOptions == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.factoryOptions.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.factoryOptions[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.interiorColors == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.interiorColors.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.interiorColors[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.exteriorColors == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.exteriorColors.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.exteriorColors[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.globalOptions == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.globalOptions.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.globalOptions[i].writeToParcel(dest, flags)
                i++
            }
        }
        if (this.bookMappings == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.bookMappings.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.bookMappings[i].writeToParcel(dest, flags)
                i++
            }
        }

        // vinPatterns is written last. A new field must go in the same position here and in
        // createFromParcel, or every later read would start at the wrong offset.
        if (this.vinPatterns == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            val N = this.vinPatterns.size
            dest.writeInt(N)
            var i = 0
            while (i < N) {
                this.vinPatterns[i].writeToParcel(dest, flags)
                i++
            }
        }
    }

    /** Reads the fields back in the order writeToParcel writes them. */
    class Creator : Parcelable.Creator<DealerTrackBook> {
        /**
         * Consumes the parcel strictly in the order writeToParcel produced it. Each int read here
         * is meaningful only if every earlier step consumed exactly the bytes that were written
         * for it.
         */
        override fun createFromParcel(inParcel: Parcel): DealerTrackBook {
            val hasErrors = inParcel.readInt() != 0

            // A single count is reused for every array and holds only the length most recently
            // read.
            var count: Int
            val messages: Array<Message>?
            if (inParcel.readInt() == 0)
                messages = null
            else {
                count = inParcel.readInt()
                // Array(count) { } calls its lambda for indexes 0 to count - 1 in order, so each
                // call reads the next element record from the parcel and the array keeps the
                // written order.
                messages = Array(count) { Message.CREATOR.createFromParcel(inParcel) }
            }
            val years: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                years = null
            else {
                count = inParcel.readInt()
                // Same layout as messages, but each element is rebuilt by
                // VehicleCharacteristic.CREATOR; a presence flag of 0 skips the length read
                // entirely.
                years = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val makes: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                makes = null
            else {
                count = inParcel.readInt()
                makes = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val models: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                models = null
            else {
                count = inParcel.readInt()
                models = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }

            // trims is read between models and engines, matching where writeToParcel writes it
            // even though its JSON key is "styles".
            val trims: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                trims = null
            else {
                count = inParcel.readInt()
                trims = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val engines: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                engines = null
            else {
                count = inParcel.readInt()
                engines = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val transmissions: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                transmissions = null
            else {
                count = inParcel.readInt()
                transmissions = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val drivetrains: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                drivetrains = null
            else {
                count = inParcel.readInt()
                drivetrains = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val bodyStyles: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                bodyStyles = null
            else {
                count = inParcel.readInt()
                bodyStyles = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val marketClasses: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                marketClasses = null
            else {
                count = inParcel.readInt()
                marketClasses = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            // Read into genericEquipments here and handed to the constructor's genericEquipment
            // parameter by position.
            val genericEquipments: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                genericEquipments = null
            else {
                count = inParcel.readInt()
                genericEquipments = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val standards: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                standards = null
            else {
                count = inParcel.readInt()
                standards = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val factoryOptions: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                factoryOptions = null
            else {
                count = inParcel.readInt()
                factoryOptions = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val interiorColors: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                interiorColors = null
            else {
                count = inParcel.readInt()
                interiorColors = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val exteriorColors: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                exteriorColors = null
            else {
                count = inParcel.readInt()
                exteriorColors = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val globalOptions: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                globalOptions = null
            else {
                count = inParcel.readInt()
                globalOptions = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }
            val bookMappings: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                bookMappings = null
            else {
                count = inParcel.readInt()
                bookMappings = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }

            // vinPatterns is read last, mirroring the end of writeToParcel, so a full read leaves
            // nothing of this object unread in the parcel.
            val vinPatterns: Array<VehicleCharacteristic>?
            if (inParcel.readInt() == 0)
                vinPatterns = null
            else {
                count = inParcel.readInt()
                vinPatterns = Array(count) { VehicleCharacteristic.CREATOR.createFromParcel(inParcel) }
            }

            // The arguments are positional and follow the constructor's parameter order, which is
            // also the read order above. Swapping two arrays of the same type would still compile
            // but would place the data in the wrong fields.
            return DealerTrackBook(
                hasErrors, messages, years, makes, models, trims, engines, transmissions, drivetrains,
                bodyStyles, marketClasses, genericEquipments, standards, factoryOptions, interiorColors,
                exteriorColors, globalOptions, bookMappings, vinPatterns
            )
        }

        /**
         * Required by Parcelable.Creator so Android can allocate typed arrays of this class; every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<DealerTrackBook?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealerTrackBook> = Creator()
    }
}
