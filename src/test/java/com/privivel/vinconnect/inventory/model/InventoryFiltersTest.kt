package com.privivel.vinconnect.inventory.model

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The inventory search (J091) and its advanced filters (J092) pass these filters around. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InventoryFiltersTest {

    @Test
    fun termsAndRangesAreKeptAndClearedAndSurviveTheParcel() {
        val filters = InventoryFilters().apply {
            make = "Honda"; model = "Accord"; vin = "1HGCV1F30LA000001"
            minYear = 2019; maxYear = 2024
            setPageInfo(40, 2)
        }
        filters.model = ""

        val parcel = Parcel.obtain()
        filters.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = InventoryFilters.CREATOR.createFromParcel(parcel)

        assertEquals("Honda", copy.make)
        assertEquals("", copy.model)
        assertEquals("1HGCV1F30LA000001", copy.vin)
        assertEquals(2019, copy.minYear)
        assertEquals(2024, copy.maxYear)
        assertEquals(40, copy.pageInfo?.pageSize)
        assertEquals(2, copy.pageInfo?.pageNumber)
    }

    @Test
    fun photosFallBackToStockImagesAndOptionsSurviveTheParcel() {
        val stock = Photos(2, "https://photos.example/", arrayOf(
            PhotoSizeURL(1, "a_small.jpg", "a_large.jpg"), PhotoSizeURL(2, "b_small.jpg", "b_large.jpg")))
        val item = InventoryListItem(photoSet = PhotoSet(null, stock),
            options = arrayOf(Option("X1", 500.0, "Sunroof", "Power sunroof")))
        assertEquals(listOf("https://photos.example/a_small.jpg", "https://photos.example/b_small.jpg"), item.thumbnails!!.toList())
        assertEquals("https://photos.example/b_large.jpg", item.fullImages!![1])
        assertEquals(0, item.imageCount)
        assertNull(InventoryListItem().thumbnails)

        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = InventoryListItem.CREATOR.createFromParcel(parcel)

        assertEquals("Sunroof", copy.options!![0].title)
        assertEquals(500.0, copy.options!![0].price!!, 0.0)
    }
}
