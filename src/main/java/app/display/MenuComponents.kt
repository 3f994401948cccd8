package app.display

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import player.net.JsonFormat

/** The menu widget: the board of a widget's MenuData, and the item images on it. */
object MenuComponents {
    /**
     * The board: the menu's title, then its categories spread over [MenuData.columns] columns, each dish
     * with its image, name (in the menu's language: "en", "ar" or both), price and calories as the menu
     * asks; sold-out dishes say so. Nothing shows until the widget's data has come.
     */
    @JvmStatic
    fun showMenu(mediaId: String, composer: Composer, changed: Int) {
        val json = MediaContentKt.fetchCachedString(mediaId, 0L, composer, changed and 14, 2)
        // Missing or undecodable JSON gives a null menu, which leaves the board empty instead of
        // failing.
        val menu = json?.let { runCatching { JsonFormat.format.decodeFromString(MenuDataSerializer.INSTANCE, it) as MenuData }.getOrNull() }
        Column(Modifier.fillMaxSize().background(Color.Black).padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The black, padded column is still drawn, but with nothing in it.
            if (menu == null) return@Column
            menu.title?.let { Text(it, color = Color.White, fontSize = 40.sp, fontWeight = FontWeight.Bold) }
            // At least one column, so a zero or negative count never reaches the modulo below.
            val columns = maxOf(1, menu.columns)
            // Entries that are not a MenuCategory, nulls included, are skipped.
            val categories = menu.categories.filterIsInstance<MenuCategory>()
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                for (column in 0 until columns) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Categories are dealt round-robin: with 2 columns, categories 0, 2 and 4
                        // go left and 1 and 3 go right.
                        for (category in categories.filterIndexed { i, _ -> i % columns == column }) {
                            Text(name(menu, category.name, category.nameAr), color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                            for (item in category.items.filterIsInstance<MenuItem>()) dish(menu, item, composer)
                        }
                    }
                }
            }
        }
    }

    private fun dish(menu: MenuData, item: MenuItem, composer: Composer) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            val image = item.image
            if (menu.showImages && image != null) drawThumbnail(image, Modifier.size(56.dp), composer, 0)
            Column(Modifier.weight(1f)) {
                // Sold-out dishes stay listed and are drawn at half opacity.
                Text(name(menu, item.name, item.nameAr), color = if (item.soldOut) Color.White.copy(alpha = 0.5f) else Color.White, fontSize = 22.sp)
                if (item.soldOut) Text("Sold out", color = Color.White.copy(alpha = 0.5f), fontSize = 16.sp)
                val calories = item.calories
                if (menu.showCalories && calories != null) Text("$calories kcal", color = Color.White.copy(alpha = 0.7f), fontSize = 16.sp)
            }
            val price = item.price
            // The ROOT locale keeps the decimal point a dot: 4.5 with "EUR" prints "4.50 EUR".
            if (menu.showPrices && price != null) Text(String.format(Locale.ROOT, "%.2f %s", price, menu.currency), color = Color.White, fontSize = 22.sp)
        }
    }

    /**
     * With no Arabic name the English one is always used. A language other than "en" or "ar" shows
     * both names, joined by a middle dot.
     */
    private fun name(menu: MenuData, name: String, nameAr: String?): String = when {
        nameAr == null || menu.language == "en" -> name
        menu.language == "ar" -> nameAr
        else -> "$name · $nameAr"
    }

    /** A dish's image from [url]: from the image cache, else downloaded once it shows (an empty box until then). */
    @JvmStatic
    fun drawThumbnail(url: String, modifier: Modifier, composer: Composer, changed: Int) {
        val cacheDir = LocalContext.current.cacheDir
        // The state is keyed on url, so a new URL starts again from the cache. A cache miss starts
        // as null and is drawn as an empty box.
        val bitmap = remember(url) { mutableStateOf<Bitmap?>(MenuImageCache.bitmaps.get(url)) }
        // The loader is started again only when url changes.
        LaunchedEffect(url) { BitmapCacheLoader(bitmap, cacheDir, url).invoke() }
        val shown = bitmap.value
        if (shown != null) Image(shown.asImageBitmap(), null, modifier) else Box(modifier)
    }
}
