/*
 * Starts the Compose UI edge to edge and passes the application's shared services object into the
 * themed root composable.
 */
package za.co.bribeza.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so the content is laid out behind the system bars.
        enableEdgeToEdge()
        // Throws ClassCastException unless the manifest's application class is BribeZaApplication.
        val api = (application as BribeZaApplication).services
        setContent {
            BribeZaTheme {
                BribeZaRoot(api = api)
            }
        }
    }
}
