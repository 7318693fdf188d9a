/*
 * Hosts the main text translation screen: it builds its view binding by hand, wires click
 * listeners and activity-result launchers to helper classes that receive this activity, and reacts
 * to keyboard, VPN and translation state. Keyboard changes arrive through a collected flow that
 * hides or shifts the lower controls. VPN state arrives two ways: through a listener registered
 * with AiVpn at construction, and through the view model's LiveData. The public vpnAnimator and
 * switchAnimator fields are read by canTranslate, which blocks translation while either runs. The
 * listener added in init must be removed in onDestroy, or AiVpn's list keeps a reference to this
 * activity.
 */
package com.ai.translator.free.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.binding.ChatScreenBinding
import app.data.AiTranslator
import app.data.AiVpn
import app.data.Analytics
import app.data.AppState
import app.data.LanguageCatalog
import app.translate.list.CommonTranslateAdapter
import app.translate.list.TranslationAdapter
import app.ui.MainLanguageResultCallback
import app.ui.BaseBindingActivity
import app.ui.SourceLanguageClickListener
import app.ui.MainBackClickListener
import app.ui.MainVpnPermissionCallback
import app.ui.TranslateStatusObserver
import app.ui.VpnConnectStatusObserver
import app.ui.MainVoiceClickListener
import app.ui.MainVpnClickListener
import app.ui.MainErrorPageResultCallback
import app.ui.NoOpCoverClickListener
import app.ui.NoOpTopCoverClickListener
import app.ui.MainOcrClickListener
import app.ui.TargetLanguageClickListener
import app.ui.TranslateClickListener
import app.ui.VoiceResultCallback
import app.ui.keyboardShowCoroutine
import app.ui.stopVpnConnectCoroutine
import app.ui2.Prefs
import app.ui2.keyboardStateFlow
import app.viewmodel.MainViewModel
import com.ai.translator.free.R
import com.ai.translator.free.data.model.CommonTranslate
import com.github.shadowsocks.bg.BaseService
import com.google.firebase.analytics.ktx.ParametersBuilder
import common.util.setRoundCorners
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainActivity :
	BaseBindingActivity<ChatScreenBinding>() {

	// adapter ของรายการคำแปล
	lateinit var adapter: TranslationAdapter

	/**
	 * Exposed to other classes as a plain Java field; it starts at DEFAULT_FLAG, which is 0.
	 */
	@JvmField
	var voiceStartTime = DEFAULT_FLAG.toLong()

	/**
	 * Cancelled by both showVpnOn and showVpnOff; while it runs, canTranslate returns false.
	 */
	var vpnAnimator: ObjectAnimator? = null
	/**
	 * Cancelled only by showVpnOff, not by showVpnOn; while it runs, canTranslate also returns
	 * false.
	 */
	var switchAnimator: ObjectAnimator? = null

	/**
	 * Resolving through a ViewModelProvider scoped to this activity returns the same MainViewModel
	 * across configuration changes; the lazy delays this until first use.
	 */
	private val viewModelLazy = lazy { ViewModelProvider(this)[MainViewModel::class.java] }

	val viewModel: MainViewModel by viewModelLazy

	// เลือกภาษา
	@JvmField
	val languageLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		MainLanguageResultCallback(this)
	)

	/**
	 * Like the other launchers, this is registered in a field initializer, so registration happens
	 * before the activity reaches STARTED, as registerForActivityResult requires.
	 */
	private val vpnPermissionLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		MainVpnPermissionCallback(this)
	)

	val voiceLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		VoiceResultCallback(this)
	)

	val errorPageLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		MainErrorPageResultCallback(this)
	)

	// รับการเปลี่ยนสถานะ VPN: ordinal 2 แสดงสถานะเปิด, ordinal 0 และ 4 แสดงสถานะปิด
	private val vpnStateListener: (BaseService.State) -> Unit = { state ->
		when (state.ordinal) {
			// Ordinals not listed in this when have no effect, so the screen keeps whatever VPN
			// state it last showed.
			2 -> {
				showVpnOn()
				AdManager.loadConnectSuccessAd()
			}
			0, 4 -> {
				// The off states re-enable the controls that setControlsEnabled(false) may have
				// left disabled.
				setControlsEnabled(true)
				showVpnOff()
			}
		}
	}

	/**
	 * onDestroy can remove this listener only because vpnStateListener is one stored lambda
	 * reference, not a new lambda built on each use.
	 */
	init {
		AiVpn.stateListeners.add(vpnStateListener)
	}

	override fun inflateBinding(): ChatScreenBinding {
		val view = layoutInflater.inflate(R.layout.activity_main, null, false)
		// id is updated before each lookup, so when a view is missing, return@run leaves id naming
		// that view. For example, a layout without divider exits with id = R.id.divider, and the
		// exception names it. The cast below requires the layout's root to be a ConstraintLayout.
		var id = R.id.back
		run {
			val back = view.findViewById<ImageView>(id) ?: return@run
			id = R.id.common_translate_rv
			val commonTranslateRv = view.findViewById<RecyclerView>(id) ?: return@run
			id = R.id.common_translate_title
			val commonTranslateTitle = view.findViewById<LinearLayout>(id) ?: return@run
			id = R.id.cover
			val cover = view.findViewById<View>(id) ?: return@run
			id = R.id.divider
			val divider = view.findViewById<View>(id) ?: return@run
			id = R.id.fingerView
			val fingerView = view.findViewById<ImageView>(id) ?: return@run
			id = R.id.from_language
			val fromLanguage = view.findViewById<TextView>(id) ?: return@run
			id = R.id.hintText
			val hintText = view.findViewById<TextView>(id) ?: return@run
			id = R.id.input
			val input = view.findViewById<EditText>(id) ?: return@run
			id = R.id.input_cl
			val inputCl = view.findViewById<ConstraintLayout>(id) ?: return@run
			id = R.id.language_cl
			val languageCl = view.findViewById<ConstraintLayout>(id) ?: return@run
			id = R.id.language_divider
			val languageDivider = view.findViewById<View>(id) ?: return@run
			id = R.id.ocr_btn
			val ocrBtn = view.findViewById<LinearLayout>(id) ?: return@run
			id = R.id.to_language
			val toLanguage = view.findViewById<TextView>(id) ?: return@run
			id = R.id.topCover
			val topCover = view.findViewById<View>(id) ?: return@run
			id = R.id.translate_btn
			val translateBtn = view.findViewById<TextView>(id) ?: return@run
			id = R.id.translate_rv
			val translateRv = view.findViewById<RecyclerView>(id) ?: return@run
			id = R.id.voice_btn
			val voiceBtn = view.findViewById<LinearLayout>(id) ?: return@run
			id = R.id.vpn_progress
			val vpnProgress = view.findViewById<ProgressBar>(id) ?: return@run
			id = R.id.vpn_state_iv
			val vpnStateIv = view.findViewById<ImageView>(id) ?: return@run
			id = R.id.vpn_switch
			val vpnSwitch = view.findViewById<ImageView>(id) ?: return@run
			id = R.id.vpn_tips
			val vpnTips = view.findViewById<TextView>(id) ?: return@run
			// Reached only when all 22 lookups succeed; the arguments follow the binding
			// constructor's order.
			return ChatScreenBinding(
				view as ConstraintLayout,
				back, commonTranslateRv, commonTranslateTitle, cover, divider,
				fingerView, fromLanguage, hintText, input, inputCl,
				languageCl, languageDivider, ocrBtn, toLanguage, topCover,
				translateBtn, translateRv, voiceBtn, vpnProgress, vpnStateIv,
				vpnSwitch, vpnTips
			)
		}
		// getResourceName turns the remembered id into its full resource name for the message.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun initData() {
		if (AiVpn.isConnected()) {
			showVpnOn()
		}

		// ซ่อน/แสดงส่วนต่าง ๆ ตามสถานะคีย์บอร์ด (แสดงอยู่, ความสูง)
		lifecycleScope.launch {
			// The flow is collected in lifecycleScope, so collection stops when the activity is
			// destroyed.
			keyboardStateFlow(this@MainActivity)
				.collect { (isShown, keyboardHeight) ->
					if (isShown) {
						// These controls are hidden while the keyboard is up; voiceBtn stays
						// visible and is only shifted by moveViews.
						binding.ocrBtn.visibility = View.GONE
						binding.translateBtn.visibility = View.GONE
						binding.divider.visibility = View.GONE
						binding.vpnStateIv.visibility = View.GONE
						binding.vpnTips.visibility = View.GONE
						binding.vpnSwitch.visibility = View.GONE

						lifecycleScope.launch { keyboardShowCoroutine() }

						// A negative offset lifts the shifted controls by the keyboard height. For
						// example, a height of 800 px sets their translationY to -800.
						moveViews(this@MainActivity, -keyboardHeight.toFloat())

						binding.translateRv.visibility = View.GONE
						setPhrasesVisible(this@MainActivity, false)

						// Focus is requested 100 ms later, after the visibility and translation
						// changes above have been applied.
						lifecycleScope.launch {
							delay(100L)
							binding.input.requestFocus()
						}
					} else {
						// When history exists, the list reappears scrolled to its last entry, at
						// index size - 1. When there is none, the phrase grid returns after 100 ms
						// instead.
						if (AiTranslator.translatedHistory.isNotEmpty()) {
							binding.translateRv.visibility = View.VISIBLE
							binding.translateRv.scrollToPosition(
								AiTranslator.translatedHistory.size - 1
							)
						} else {
							binding.input.postDelayed({
								setPhrasesVisible(this@MainActivity, true)
							}, 100L)
						}
						// Zero clears the offset that moveViews applied while the keyboard was up.
						moveViews(this@MainActivity, 0f)
						binding.input.clearFocus()
					}
				}
		}

		// Result handling lives in the observer classes, which receive this activity; passing this
		// as the owner ties delivery to the activity's lifecycle.
		viewModel.translateResult.observe(this,
			TranslateStatusObserver(this))

		viewModel.vpnResult.observe(this,
			VpnConnectStatusObserver(this))

		lifecycleScope.launch {
			AdManager.initSlots()
		}

		// A missing intent or extra counts as false, so "opo" is logged as "2".
		val isFromIndex = intent?.getBooleanExtra("isFromIndex", false) ?: false
		val analytics = Analytics.analytics
		val opoBundle = Bundle()
		opoBundle.putString("opo", if (isFromIndex) "1" else "2")
		analytics.logEvent("text_show_1", opoBundle)
	}

	override fun initView() {
		// The adapter must exist before translateRv receives it below; reading the lateinit
		// property before initView runs throws.
		adapter = TranslationAdapter()
		setRoundCorners(binding.languageCl, 8)
		setRoundCorners(binding.translateBtn, 29)
		binding.back.run {
			setOnClickListener(MainBackClickListener(this@MainActivity))
		}
		binding.translateBtn.run {
			setOnClickListener(TranslateClickListener(this@MainActivity))
		}
		binding.fromLanguage.run {
			setOnClickListener(SourceLanguageClickListener(this@MainActivity))
		}
		binding.toLanguage.run {
			setOnClickListener(TargetLanguageClickListener(this@MainActivity))
		}
		binding.vpnSwitch.run {
			setOnClickListener(MainVpnClickListener(this@MainActivity))
		}
		binding.ocrBtn.run {
			setOnClickListener(MainOcrClickListener(this@MainActivity))
		}
		binding.voiceBtn.run {
			setOnClickListener(MainVoiceClickListener(this@MainActivity))
		}
		val historyLayoutManager = LinearLayoutManager(this,
			LinearLayoutManager.VERTICAL, false)
		binding.translateRv.run {
			layoutManager = historyLayoutManager
			// this@MainActivity is required because, inside run, a bare adapter refers to the
			// RecyclerView's own adapter property.
			adapter = this@MainActivity.adapter
		}
		// Phrases are laid out two per row.
		binding.commonTranslateRv.layoutManager = GridLayoutManager(this, 2)
		val commonAdapter = CommonTranslateAdapter()
		// A tap translates only when translateBtn is enabled and no animator is running. The
		// button is then disabled, so this same check ignores further taps until something
		// re-enables it, such as setControlsEnabled(true).
		commonAdapter.itemClickListener = { commonTranslate: CommonTranslate ->
			if (binding.translateBtn.isEnabled &&
				canTranslate()
			) {
				val analytics = Analytics.analytics
				analytics.logEvent("home_phrase_click", Bundle())
				val params = Bundle()
				params.putString("source", "phrase")
				analytics.logEvent("translate_all", params)
				binding.translateBtn.isEnabled = false
				showLoadingDialog(getString(R.string.translating))
				viewModel.translate(commonTranslate)
			}
		}
		binding.commonTranslateRv.adapter = commonAdapter
		if (AiVpn.isConnected()) {
			showVpnOn()
		} else {
			showVpnOff()
		}
		// A missing key counts as true, so the cover, finger image and hint all show when the flag
		// has never been saved.
		val shouldPrimeTranslate = Prefs.prefs.getBoolean("isTextTransFirst", true)
		// Making the cover clickable and giving it a listener lets it take touches aimed at the
		// views beneath it.
		binding.cover.isFocusable = true
		binding.cover.isClickable = true
		binding.cover.setOnClickListener(NoOpCoverClickListener.INSTANCE)
		binding.topCover.setOnClickListener(NoOpTopCoverClickListener.INSTANCE)
		val vis = if (shouldPrimeTranslate) View.VISIBLE else View.GONE
		binding.cover.visibility = vis
		binding.fingerView.visibility = vis
		binding.hintText.visibility = vis
		binding.topCover.visibility = vis
	}

	/**
	 * Java callers see this method as refreshLanguages. onResume calls it, so the labels follow
	 * LanguageCatalog when returning from another screen.
	 */
	@JvmName("refreshLanguages")
	fun updateLanguage() {
		val sourceLanguage = LanguageCatalog.currentFromLanguage
		binding.fromLanguage.text = sourceLanguage.language
		val targetLanguage = LanguageCatalog.currentToLanguage
		binding.toLanguage.text = targetLanguage.language
	}

	override fun onDestroy() {
		super.onDestroy()
		AiVpn.stateListeners.remove(vpnStateListener)
	}

	override fun onStart() {
		super.onStart()
		// The flag suppresses exactly one round of show-up logging: clearing it here means the
		// next onStart logs both events again.
		if (AppState.skipShowUpLog) {
			AppState.skipShowUpLog = false
		} else {
			val analytics = Analytics.analytics
			val builder = ParametersBuilder()
			val bundle = builder.bundle
			analytics.logEvent("home_showup", bundle)
			val translateAnalytics = Analytics.analytics
			val translateBuilder = ParametersBuilder()
			val translateBundle = translateBuilder.bundle
			translateAnalytics.logEvent("translate_show", translateBundle)
		}
	}

	override fun onBackPressed() {
		// Back is ignored entirely while the cover is visible. Otherwise super is never called,
		// and IndexActivity is started from the ad callback instead.
		if (binding.cover.visibility == View.VISIBLE) {
			return
		}
		AdManager.showBackMainInterstitial(this) {
			startActivity(Intent(this, IndexActivity::class.java))
		}
	}

	override fun onResume() {
		super.onResume()
		updateLanguage()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Clearing after super discards everything super wrote, so a recreated activity gets back
		// an empty Bundle.
		outState.clear()
	}

	// แปลได้เมื่อไม่มี animator ตัวใดกำลังทำงาน
	@JvmName("isIdle")
	fun canTranslate(): Boolean {
		// This null check is only a shortcut: the test below also passes for null animators,
		// because null?.isRunning != true is true. For example, a running vpnAnimator with a null
		// switchAnimator gives false.
		if (vpnAnimator == null && switchAnimator == null) {
			return true
		}
		if (switchAnimator?.isRunning != true && vpnAnimator?.isRunning != true) {
			return true
		}
		return false
	}

	// Whether RECORD_AUDIO is granted; asks for it when it is not.
	fun checkAudioPermission(): Boolean {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
			return true
		}
		// The answer arrives later through onRequestPermissionsResult with this request code, so
		// the caller gets false now and must try again once permission is granted.
		ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_AUDIO_PERMISSION)
		return false
	}

	// Runs stopVpnConnectCoroutine in the lifecycle scope.
	fun stopVpnConnect() = lifecycleScope.launch { stopVpnConnectCoroutine() }

	/**
	 * Back and the language labels stay enabled. The phrase grid checks translateBtn.isEnabled, so
	 * disabling controls also blocks phrase taps.
	 */
	fun setControlsEnabled(enabled: Boolean) {
		binding.ocrBtn.isEnabled = enabled
		binding.translateBtn.isEnabled = enabled
		binding.vpnSwitch.isEnabled = enabled
		binding.voiceBtn.isEnabled = enabled
	}

	fun showVpnOn() {
		// Only vpnAnimator is cancelled here; a running switchAnimator keeps going and keeps
		// canTranslate false.
		vpnAnimator?.cancel()
		binding.vpnStateIv.setImageResource(R.drawable.ic_vpn_on)
		binding.vpnSwitch.setImageResource(R.drawable.ic_switch_on)
		binding.vpnTips.text = getString(R.string.vpn_tips_on)
	}

	fun showVpnOff() {
		// Cancelling both animators lets canTranslate return true once the VPN is shown as off.
		switchAnimator?.cancel()
		vpnAnimator?.cancel()
		binding.vpnStateIv.setImageResource(R.drawable.ic_vpn_off)
		binding.vpnSwitch.setImageResource(R.drawable.ic_switch_off)
		binding.vpnTips.text = getString(R.string.vpn_tips_off)
	}

	companion object {
		const val DEFAULT_FLAG = 0
		/**
		 * The request code sent with the RECORD_AUDIO permission request.
		 */
		const val REQUEST_AUDIO_PERMISSION = 17

		/**
		 * Static so Java callers can use it; it always shows or hides the phrase title and grid
		 * together.
		 */
		@JvmStatic
		fun setPhrasesVisible(activity: MainActivity, visible: Boolean) {
			val vis = if (visible) View.VISIBLE else View.GONE
			activity.binding.commonTranslateTitle.visibility = vis
			activity.binding.commonTranslateRv.visibility = vis
		}

		/**
		 * The phrase title and grid move the opposite way: with dy = -800 they sit at +800, pushed
		 * down while the buttons rise.
		 */
		private fun moveViews(activity: MainActivity, dy: Float) {
			activity.binding.ocrBtn.translationY = dy
			activity.binding.voiceBtn.translationY = dy
			activity.binding.translateBtn.translationY = dy
			activity.binding.divider.translationY = dy
			activity.binding.vpnStateIv.translationY = dy
			activity.binding.vpnTips.translationY = dy
			activity.binding.vpnSwitch.translationY = dy
			activity.binding.commonTranslateRv.translationY = -dy
			activity.binding.commonTranslateTitle.translationY = -dy
		}
	}
}
