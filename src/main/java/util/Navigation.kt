package util

import app.util2.navigateTo as navigateToPath

/** Opens the page routed at this path, as `navigateTo(path)` of app.util2. */
fun String.navigateTo() {
    navigateToPath(this)
}
