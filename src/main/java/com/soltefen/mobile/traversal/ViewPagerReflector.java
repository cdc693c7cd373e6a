package com.soltefen.mobile.traversal;

import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.AndroidXScrollingLoader;
import com.soltefen.mobile.util.Keep;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

/**
 * Uses reflection to read the scroll state and page transformer fields of ViewPager instances.
 */
 public class ViewPagerReflector {

	 /**
	  * Returned by getScrollState when the field is absent or cannot be read. It can never equal
	  * SCROLL_STATE_IDLE.
	  */
	 public final static int SCROLL_STATE_UNKNOWN = -1;
	 public final static int SCROLL_STATE_IDLE = 0;

	 public static final String SCROLL_STATE_FIELD_NAME = "mScrollState";
	 public static final String PAGE_TRANSFORMER_FIELD_NAME = "mPageTransformer";

	 public static final Logger LOG = LogFactory.getLogger(ViewPagerReflector.class);
	 public static final Class<?> VIEW_PAGER_CLASS = AndroidXScrollingLoader.viewPagerClass();
	 public static final Class<?> PAGE_TRANSFORMER_CLASS = AndroidXScrollingLoader.pageTransformerClass();

	 public Field scrollStateField = null;
	 public Field pageTransformerField = null;

	 // Constant used to differentiate between a PageTransform that has not been set, is set to null or is not found
	 public Object NOOP_TRANSFORMER = new Object();

	 public boolean isSupported = false;


	 /**
	  * Any failure while looking up the fields turns support off instead of throwing out of the
	  * constructor.
	  */
	 public ViewPagerReflector() {
		try {
			isSupported = VIEW_PAGER_CLASS != null;
			if(isSupported) {
				scrollStateField = findDeclaredField(SCROLL_STATE_FIELD_NAME);
				if (scrollStateField != null) {
					scrollStateField.setAccessible(true);
				}
				pageTransformerField = findDeclaredField(PAGE_TRANSFORMER_FIELD_NAME);
				if (pageTransformerField != null) {
					pageTransformerField.setAccessible(true);
				}
				// Falls back to a search by field type when the lookup by name failed. If no field
				// of that type exists, support is turned off.
				locatePageTransformerField(); // if pageTransformerField is null, this will attempt to find it.
			}
		} catch(Throwable t) { // in-case something else goes wrong we will not support any view pager related analysis and be safe
			isSupported = false;
			LOG.log('e', "Error trying Initialize Reflection ViewPager class", t);
		}
	}

	public @Keep Field getPageTransformerField() {
		return pageTransformerField;
	}

	public @Keep Field getScrollStateField() {
		return scrollStateField;
	}

	 /**
	  * Keeps the first declared field whose type exactly matches the transformer class. Subtypes
	  * do not match.
	  */
	 public final void locatePageTransformerField() {
		if(PAGE_TRANSFORMER_CLASS == null || pageTransformerField != null) {
			// Nothing to do
			return;
		}

		// If we don't have the PageTransformer Field, iterate the declared fields and look for the PageTransformer field type
		Field [] declaredFields = VIEW_PAGER_CLASS.getDeclaredFields();
		for(Field field: declaredFields) {
			if(field.getType().equals(PAGE_TRANSFORMER_CLASS)) {
				pageTransformerField = field;
				break;
			}
		}
		if(pageTransformerField == null) {
			isSupported = false;
		} else {
			pageTransformerField.setAccessible(true);
		}
	 }

	/**
	 * Never returns null. Read errors and a missing field both give SCROLL_STATE_UNKNOWN.
	 */
	public Integer getScrollState(View vp) {
		if(scrollStateField != null) {
			try {
				return scrollStateField.getInt(vp);
			} catch (IllegalAccessException e) {
				LOG.log('e', "IllegalAccessException getting ViewPager scroll state", e);
				return SCROLL_STATE_UNKNOWN;
			} catch (IllegalArgumentException e) {
				LOG.log('e', "IllegalArgumentException getting ViewPager scroll state", e);
				return SCROLL_STATE_UNKNOWN;
			}
		}
		LOG.log('e',"No ViewPager scrollState available retuning unknown state");
		return SCROLL_STATE_UNKNOWN;
	}

	public boolean isViewPager(View view) {
		// Returns false whenever setup failed, so the other methods are called only on supported
		// pagers.
		return isSupported && view instanceof ViewGroup && VIEW_PAGER_CLASS.isInstance(view);
	}

	/**
	 * Returns null when the pager has no transformer, and NOOP_TRANSFORMER when the field is
	 * missing or cannot be read. Callers tell the two apart by identity.
	 */
	public Object getPageTransformer(View view) {
		if(pageTransformerField != null) {
			try {
				return pageTransformerField.get(view);
			} catch (IllegalAccessException e) {
				LOG.log('e', "IllegalAccessException getting ViewPager PageTransformer", e);
			} catch (IllegalArgumentException e) {
				LOG.log('e', "IllegalArgumentException getting ViewPager PageTransformer", e);
			}
		}
		LOG.log('e', "No ViewPager to fetch PageTransformer, returning Noop");
		return NOOP_TRANSFORMER;
	}

	/**
	 * A pager with no transformer counts as idle. An unreadable transformer counts as not idle.
	 * Otherwise only the IDLE scroll state counts, and UNKNOWN gives false.
	 */
	public boolean isPageIdle(View view) {

		Object pageTransformer = getPageTransformer(view);

		if(pageTransformer == null) {
			// If there is no PageTransformer set on ViewPager always return true
			return true;
		} else if(pageTransformer == NOOP_TRANSFORMER) {
			// The PageTransformer could not be read
			return false;
		}  else {
			return getScrollState(view) == SCROLL_STATE_IDLE;
		}
	}

	 /**
	  * Returns null when the field is missing. Callers must check for null before calling
	  * setAccessible.
	  */
	 public final Field findDeclaredField(String fieldName)
	 {
		 Field declaredField = null;
		 try {
			declaredField = VIEW_PAGER_CLASS.getDeclaredField(fieldName);
		 } catch (NoSuchFieldException e) {
			LOG.log('e', "Exception field: %s not found", fieldName, e);
		}

		return declaredField;
	 }
 }
