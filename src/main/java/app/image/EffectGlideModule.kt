package app.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.galviza.audiolive.common.glide.PreloadEffectModelLoader
import com.galviza.audiolive.common.utils.NameHolder
import java.io.InputStream

/**
 * Lets Glide load the effect files that callers name with a NameHolder (gift, mall and room effect
 * preloads) through PreloadEffectModelLoader. Found by Glide through the manifest's GlideModule entry.
 */
@Suppress("DEPRECATION")
class EffectGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(NameHolder::class.java, InputStream::class.java, PreloadEffectModelLoader.PreloadEffectLoaderFactory())
    }
}
