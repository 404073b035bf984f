/*
 * Hosts the Compose UI, sets up edge-to-edge system bars, routes incoming view and share intents
 * into the shared application component, and drives account reconnection. In onCreate a
 * version-specific bar handler is picked once and cached, and a hidden marker view carrying a
 * SystemBarsUpdater is added to the decor view. handleIntent turns a note link, shared text or
 * shared file into state values on the application component. Reconnection goes through the folder
 * picker or the SSO account picker, and the pending account id is kept in saved state so a result
 * can still be matched after the activity is recreated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.zalsarel.mobile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.nextcloud.android.sso.exceptions.AccountImportCancelledException
import com.nextcloud.android.sso.model.SingleSignOnAccount
import java.util.UUID
import kotlinx.coroutines.launch
import androidx.activity.SystemBarStyle
import com.nextcloud.android.sso.AccountImporter
import unnamed.ConfigChangeView
import unnamed.FileShareProgress
import unnamed.FileShareRequest
import unnamed.OpenNoteRequest
import unnamed.SyncIdle
import unnamed.SharedText
import unnamed.SystemBarsApi29
import unnamed.SystemBarsApi30
import unnamed.SystemBarsApi30 as SystemBarsApi35
import unnamed.SystemBarsBase
import unnamed.SystemBarsHandler

class MainActivity : ComponentActivity() {

	/**
	 * Account being re-imported through SSO. importAccount sets it, acceptImportedAccount takes
	 * and clears it, and any failure also clears it.
	 */
	private var reconnectAccountId: String? = null
	/**
	 * Local folder account waiting for a folder picker result. Null means the picker was opened
	 * for a new folder.
	 */
	@JvmField
	var reconnectFolderAccountId: String? = null

	/**
	 * Registered as a property initializer, because AndroidX requires launchers to be registered
	 * before the activity is started.
	 */
	private val folderPickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), ActivityResultHandler(this))

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		reconnectAccountId = savedInstanceState?.getString("reconnectAccountId")
		reconnectFolderAccountId = savedInstanceState?.getString("reconnectFolderAccountId")
		// The launching intent is handled only on a fresh start. After recreation the same intent
		// would otherwise open a note or import a file a second time.
		if (savedInstanceState == null) {
			handleIntent(intent)
		}

		// Edge-to-edge: transparent status bar, translucent navigation bar scrims
		val statusBarStyle = SystemBarStyle.auto(0, 0)
		val navigationBarStyle = SystemBarStyle.auto(0xE6FFFFFF.toInt(), 0x801B1B1B.toInt())
		val root: View = window.decorView
		// The handler is shared by every later activity in the process, so the SDK check runs
		// once.
		var barsHandler = SystemBarsCache.impl
		if (barsHandler == null) {
			barsHandler = when {
				// SystemBarsApi35 is an import alias of SystemBarsApi30, so API 35 and up get the
				// same class as API 30 to 34.
				Build.VERSION.SDK_INT >= 35 -> SystemBarsApi35()
				Build.VERSION.SDK_INT >= 30 -> SystemBarsApi30()
				Build.VERSION.SDK_INT >= 29 -> SystemBarsApi29()
				else -> SystemBarsBase()
			}
			SystemBarsCache.impl = barsHandler
		}
		val updater = SystemBarsUpdater(barsHandler, statusBarStyle, navigationBarStyle, this, root)
		val group = root as ViewGroup
		// The hidden marker view is added only once per decor view
		var installed = false
		for (i in 0 until group.childCount) {
			val child = group.getChildAt(i) ?: throw IndexOutOfBoundsException()
			// A child tagged with any SystemBarsHandler means an earlier onCreate on this window
			// already installed the marker.
			if (child.tag is SystemBarsHandler) {
				installed = true
				break
			}
		}
		if (!installed) {
			// The marker is gone and never draws. It only carries the updater.
			val created = ConfigChangeView(updater, group.context)
			created.tag = barsHandler
			created.setVisibility(View.GONE)
			created.setWillNotDraw(true)
			group.addView(created)
		}
		// Applies the styles once now for the current configuration.
		updater.run()

		barsHandler.adjustLayoutInDisplayCutoutMode(window)

		setContent { MainScreen(onReconnectAccount = ::reconnectAccount) }
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Stored so that a later call to getIntent returns this intent and not the launch intent.
		setIntent(intent)
		handleIntent(intent)
	}

	private fun handleIntent(intent: Intent?) {
		val safeIntent = intent ?: return
		// A widget row or a single-note widget opens its note.
		if (safeIntent.action == Intent.ACTION_VIEW) {
			// A missing noteId does nothing, but the method still returns.
			safeIntent.getStringExtra("noteId")?.let { appComponent.openNoteRequest.value = OpenNoteRequest(it) }
			return
		}
		if (safeIntent.action != Intent.ACTION_SEND) return
		// The typed stream extra is tried first, and any exception becomes null. The fallback is
		// clipData, but only when it holds exactly one item with a content or file URI. For
		// example, two clip items give null.
		val fileUri: Uri? = if (safeIntent.action == Intent.ACTION_SEND) {
			runCatching {
				if (Build.VERSION.SDK_INT >= 34) {
					safeIntent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
				} else {
					@Suppress("DEPRECATION")
					safeIntent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
				}
			}.getOrNull() ?: safeIntent.clipData
				?.takeIf { it.itemCount == 1 }
				?.getItemAt(0)
				?.uri
				?.takeIf { it.scheme == "content" || it.scheme == "file" }
		} else {
			null
		}
		// Without a file, a text share publishes SharedText only if the text or subject is
		// non-blank. For example, an empty text with subject "Hi" gives SharedText("", "Hi").
		if (fileUri == null && safeIntent.type?.startsWith("text/") == true) {
			val sharedTextConflict: SharedText? =
				if (safeIntent.action == Intent.ACTION_SEND && safeIntent.type?.startsWith("text/") == true) {
					val text = safeIntent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString() ?: ""
					val subject = safeIntent.getStringExtra(Intent.EXTRA_SUBJECT)?.takeUnless { it.isBlank() }
					if (text.isNotBlank() || subject != null) SharedText(text, subject) else null
				} else {
					null
				}
			if (sharedTextConflict != null) this.appComponent.notesFlow.value = sharedTextConflict
			return
		}
		// The URI is passed on only when the intent grants read permission. Otherwise null is
		// imported.
		val grantedUri = if ((safeIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) fileUri else null
		val mimeType = safeIntent.type
		val p = this.appComponent
		val st = p.pendingEditState.value as? FileShareProgress
		// While a FileShareProgress reports busy, a new share is dropped. A fresh request with a
		// random id is published before the coroutine starts. appScope lets the import outlive
		// this activity.
		if (st == null || !st.isBusy) {
			val df = FileShareRequest(UUID.randomUUID())
			p.pendingEditState.value = df
			p.appScope.launch {
				p.importSharedFile(grantedUri, mimeType, df)
			}
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		outState.putString("reconnectAccountId", reconnectAccountId)
		outState.putString("reconnectFolderAccountId", reconnectFolderAccountId)
		super.onSaveInstanceState(outState)
	}

	/**
	 * Clearing the id right away means a later unrelated import cannot reuse it.
	 */
	private fun acceptImportedAccount(account: SingleSignOnAccount) {
		val accountId = reconnectAccountId
		reconnectAccountId = null
		val p = appComponent
		p.appScope.launch(block = AccountImportAction(p, account, accountId))
	}

	// Local folder accounts are reconnected through the folder picker, all others through SSO
	private fun reconnectAccount(accountId: String) {
		// The account's stored serverUrl, parsed as a URI, becomes the picker's starting location.
		// It is null when the account or its URL is missing. If the launch fails, the waiting id
		// is cleared, and a missing picker app is reported with a readable message.
		if (accountId.startsWith("local-folder-")) {
			reconnectFolderAccountId = accountId
			val component = appComponent
			component.accountState.value = SyncIdle
			lifecycleScope.launch {
				val uri = appComponent.accountRepository.getByName(accountId)?.serverUrl?.let { Uri.parse(it) }
				try {
					folderPickerLauncher.launch(uri)
				} catch (e: Throwable) {
					reconnectFolderAccountId = null
					appComponent.emitError(
						if (e is ActivityNotFoundException) {
							IllegalStateException(getString(R.string.local_folder_picker_unavailable))
						} else {
							e
						},
					)
				}
			}
		} else {
			importAccount(accountId)
		}
	}

	/** Starts the folder picker for a new local folder account (no account id waits for its result). */
	fun addLocalFolder() {
		reconnectFolderAccountId = null
		folderPickerLauncher.launch(null)
	}

	/**
	 * The id is set before the picker starts. On any error it is cleared, and a cancelled import
	 * only clears the status instead of reporting an error.
	 */
	fun importAccount(accountId: String?) {
		reconnectAccountId = accountId
		appComponent.accountState.value = SyncIdle
		try {
			(applicationContext as ZalsaRelApplication).accountImportGateway.value
			AccountImporter.pickNewAccount(this)
		} catch (e: Throwable) {
			reconnectAccountId = null
			if (e is AccountImportCancelledException) {
				appComponent.clearStatus()
			} else {
				appComponent.emitError(e)
			}
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only the SSO result goes through here. The account, if one is returned, reaches
		// acceptImportedAccount, and errors are handled as in importAccount.
		super.onActivityResult(requestCode, resultCode, data)
		try {
			(applicationContext as ZalsaRelApplication).accountImportGateway.value
			NextcloudSsoResultHandler.handleActivityResult(
				this,
				requestCode,
				resultCode,
				data,
				::acceptImportedAccount,
			)
		} catch (e: Throwable) {
			reconnectAccountId = null
			if (e is AccountImportCancelledException) {
				appComponent.clearStatus()
			} else {
				appComponent.emitError(e)
			}
		}
	}

	/**
	 * Read from the application on every access, so the application must be a ZalsaRelApplication.
	 */
	val appComponent: ApplicationComponent
		get() = (applicationContext as ZalsaRelApplication).component

}

/** The system-bar handler for this device, picked once. */
private object SystemBarsCache {
	/**
	 * Process-wide with no synchronization. It is only written from onCreate.
	 */
	var impl: SystemBarsHandler? = null
}

/** Applies the bar styles for the current configuration, light or dark. */
private class SystemBarsUpdater(
	val handler: SystemBarsHandler,
	val statusBarStyle: SystemBarStyle,
	val navigationBarStyle: SystemBarStyle,
	val activity: ComponentActivity,
	val view: View,
) : Runnable {
	/**
	 * Each run reads dark mode from the current resources, so running it again after a
	 * configuration change picks the matching light or dark style.
	 */
	override fun run() = handler.setUp(
		statusBarStyle, navigationBarStyle, activity.window, view,
		statusBarStyle.detectDarkMode.invoke(activity.resources), navigationBarStyle.detectDarkMode.invoke(activity.resources),
	)
}
