/*
 * Configuration screen for a Glance home-screen widget: it shows a list of summary categories,
 * saves the chosen category id into that widget's preferences state, redraws the widget and
 * reports the result to the launcher. The list comes from a DAO flow, with a built-in default
 * entry always placed first. A pick goes to saveAndFinish, which maps the intent's appWidgetId to
 * a GlanceId before writing state. Cancel, a missing id or any failure ends with RESULT_CANCELED.
 */
package com.example.bujoandroid.widget.dailySummary

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.lifecycle.lifecycleScope
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryTypeListDao
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.widget.data.dailySummaryCategoryIdKey
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class WidgetConfigureActivity : ComponentActivity() {
	private val dao: MonthSummaryTypeListDao by lazy {
		DbFactory.get(applicationContext).monthSummaryTypeListDao()
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// Emits one value only, so combine re-runs on each DAO list emission and ignores this
		// value.
		val defaultNameFlow = flowOf("Daily Summary")
		val listFlow = dao.getAllList()
		
		setContent {
			// Starts empty so the screen can draw before the database emits, then collects while
			// the composition is alive.
			val categories by produceState(initialValue = emptyList<Month_summary_type_list>()) {
				combine(listFlow, defaultNameFlow) { list, _ ->
					val defaultItem = Month_summary_type_list(
						"daily_summary",
						Utils.now,
						0,
						AppSettings.getMonthSummaryDefaultName(this@WidgetConfigureActivity),
					)
					// Any stored row with the built-in id is dropped to avoid a duplicate: rows
					// [a, daily_summary, b] become [default, a, b].
					listOf(defaultItem) + list.filter { it.id != "daily_summary" }
				}.collect { value = it }
			}
			
			CategorySelectScreen(
				list = categories,
				onSelect = { selectedId ->
					Log.d("mWidget", "id:${selectedId}")
					saveAndFinish(selectedId)
				},
				onCancel = {
					finishWithoutConfig()
				}
			)
		}
	}
	
	private fun finishWithoutConfig() {
		val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
		// 取消配置并回到主屏
		setResult(Activity.RESULT_CANCELED)
		val homeIntent = Intent(Intent.ACTION_MAIN)
		homeIntent.addCategory(Intent.CATEGORY_HOME)
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		startActivity(homeIntent)
		finish()
	}
	
	private fun saveAndFinish(selectCategoryId: String) {
		val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
		Log.d("mWidget","appWidgetId：${appWidgetId}")
		// With no valid id there is no widget to bind the choice to.
		if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			setResult(Activity.RESULT_CANCELED)
			goHome()
			return
		}
		
		lifecycleScope.launch {
			try {
				val manager = GlanceAppWidgetManager(this@WidgetConfigureActivity)
				// 查找与 appWidgetId 对应的 GlanceId
				val matchingGlanceId = manager.getGlanceIds(DailySummaryWidget::class.java).find {
					manager.getAppWidgetId(it) == appWidgetId
				}
				
				// 不存在 → 直接关闭配置页
				if (matchingGlanceId == null) {
					setResult(Activity.RESULT_CANCELED)
					goHome()
					return@launch
				}
				
				// 存在 → 正常保存+上架
				updateAppWidgetState(
					context = this@WidgetConfigureActivity,
					definition = PreferencesGlanceStateDefinition,
					glanceId = matchingGlanceId
				) { preferences ->
					preferences.toMutablePreferences().apply {
						this[dailySummaryCategoryIdKey] = selectCategoryId
					}
				}
				
				// Redraws now so the new category shows without waiting for a later update.
				DailySummaryWidget().update(this@WidgetConfigureActivity, matchingGlanceId)
				
				// The OK result carries back the same widget id that the launcher passed in.
				val resultValue = Intent().apply {
					putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
				}
				setResult(Activity.RESULT_OK, resultValue)
				
			} catch (e: Exception) {
				setResult(Activity.RESULT_CANCELED)
			}
			// 无论成败，都关闭配置页
			goHome()
		}
	}
	
	/**
	 * setResult is always called before this, since the result must be set before the activity
	 * finishes.
	 */
	fun goHome() {
		finish()
	}

}
