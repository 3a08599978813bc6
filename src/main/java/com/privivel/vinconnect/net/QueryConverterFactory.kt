/*
 * Retrofit converter factory that turns java.util.Date query or path values into UTC text with
 * milliseconds. Any other type gets null, so Retrofit falls back to its default string conversion.
 */
package com.privivel.vinconnect.net

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Converter
import retrofit2.Retrofit

class QueryConverterFactory() : Converter.Factory() {

    companion object {
        fun create(): QueryConverterFactory {
            return QueryConverterFactory()
        }
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? {
        return if (type == Date::class.java) DateQueryConverter else null
    }


    /**
     * Each thread keeps its own SimpleDateFormat, because that class is not safe to share between
     * threads. The epoch instant, for example, formats as 1970-01-01T00:00:00.000.
     */
    private object DateQueryConverter : Converter<Date, String> {
        private val DF =
            object : ThreadLocal<DateFormat>() {
                override fun initialValue(): DateFormat {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                        return this
                    }
                }
            }


        override fun convert(value: Date): String {
            return DF.get()?.format(value) ?: value.toString()
        }
    }
}
