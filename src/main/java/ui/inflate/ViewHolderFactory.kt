package ui.inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import g5.ComponentContainer
import g5.ComponentFactory

/**
 * 收集所有 ViewItem，并与全局 ViewSingleton 一起创建 ItemFactory
 */
class ViewHolderFactory: ComponentFactory {
    override fun create(container: ComponentContainer): Any {
        val list = container.getAll(ViewItem::class.java)
        // 双重检查锁创建全局单例
        val singleton = ViewSingleton.instance ?: synchronized(ViewSingleton::class.java) {
            ViewSingleton.instance ?: ViewSingleton().also { ViewSingleton.instance = it }
        }
        return ItemFactory(list, singleton)

    }

    companion object {
        @JvmStatic
        fun inflateLayout(
            parent: ViewGroup,
            name: String,
            layoutResId: Int,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            // Inflates with the parent's context so its theme applies. The name argument plays no
            // part.
            return LayoutInflater.from(parent.context).inflate(layoutResId, container, attachToRoot)
        }
    }
}
