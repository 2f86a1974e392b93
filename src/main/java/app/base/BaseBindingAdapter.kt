/*
 * A base adapter that owns its item list and the parent's context, and leaves the layout and all
 * per-row work to subclasses. The list sends no change events, so a caller who edits the list from
 * getData must also notify the adapter.
 */
package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over one binding layout ([getLayoutResId]): a new row's binding is decorated
 * once, each bind fills the row ([bindItem]) and wires its clicks ([bindClick]).
 */
abstract class BaseBindingAdapter<T> : RecyclerView.Adapter<BaseBindingAdapter.BindingHolder>() {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val data: MutableList<T> = mutableListOf()
    /**
     * This is null until the first holder is created. After that it holds the parent
     * RecyclerView's context, and each new holder sets it again.
     */
    private var context: Context? = null

    abstract fun getLayoutResId(): Int
    abstract fun decorateBinding(binding: ViewDataBinding)
    abstract fun bindClick(binding: ViewDataBinding, obj: T, position: Int, itemView: View)
    abstract fun bindItem(binding: ViewDataBinding, item: T, position: Int)

    fun getContext(): Context? = context

    fun getData(): MutableList<T> = data

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutResId(), parent, false
        )
        decorateBinding(binding)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // The position must lie within data. If the list was changed without notifying the
        // adapter, data[position] can throw.
        val item = data[position]
        bindItem(holder.binding, item, position)
        // bindClick gets the same item and position as bindItem, plus the holder's itemView, which
        // is the binding's root.
        bindClick(holder.binding, item, position, holder.itemView)
    }
}
