/*
 * Shows help text written as XML markup in a RecyclerView. The constructor parses the whole string
 * once with a namespace-aware SAX parser, feeds it to a StyleXMLHandler built from three colours,
 * and keeps the handler's rows. Each row's rowType doubles as the view type, which picks the
 * bullet or paragraph layout and the matching holder.
 */
package com.privivel.vinconnect.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

class HelpMarkupAdapter(context: Context, displayData: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: List<MarkupRow>

    init {
        val parserFactory = SAXParserFactory.newInstance().apply { isNamespaceAware = true }
        val parser = parserFactory.newSAXParser()
        val xmlReader = parser.xmlReader


        val handler = StyleXMLHandler(
            ContextCompat.getColor(context, R.color.helpC1),
            ContextCompat.getColor(context, R.color.helpC2),
            ContextCompat.getColor(context, R.color.helpC3)
        )
        xmlReader.contentHandler = handler

        val inputSource = InputSource()

        inputSource.characterStream = StringReader(displayData)

        // Parsing runs synchronously in the constructor, so malformed markup throws from here and
        // no adapter is created.
        xmlReader.parse(inputSource)

        // Rows are read only after parse returns, once the handler has seen the whole document.
        data = handler.rows
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]

        // row type 1 is a bullet, 2 is a paragraph
        when (item.rowType) {
            2 -> {
                // The cast holds because getItemViewType returned 2 for this position, so
                // onCreateViewHolder built a ParagraphViewHolder.
                val paragraphViewHolder = holder as ParagraphViewHolder
                paragraphViewHolder.bind(item)
            }
            1 -> {
                val bulletViewHolder = holder as BulletViewHolder
                bulletViewHolder.bind(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returning rowType keeps onCreateViewHolder and the casts in onBindViewHolder in step.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].rowType
    }

    /**
     * Any view type other than 1 or 2 falls back to the paragraph layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.help_bullet_cell, parent, false)
                return BulletViewHolder(view)
            }
            2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.help_paragraph_cell, parent, false)
                return ParagraphViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.help_paragraph_cell, parent, false)
                return ParagraphViewHolder(view)
            }
        }
    }

    /**
     * Binds the same way as ParagraphViewHolder; the two differ only in the layout inflated for
     * them.
     */
    inner class BulletViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val paragraph: TextView = view.findViewById(R.id.paragraph)

        fun bind(item: MarkupRow) {
            paragraph.text = item.spanString
        }
    }


    inner class ParagraphViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val paragraph: TextView = view.findViewById(R.id.paragraph)

        fun bind(item: MarkupRow) {
            paragraph.text = item.spanString
        }
    }
}
