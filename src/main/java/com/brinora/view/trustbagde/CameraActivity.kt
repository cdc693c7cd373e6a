/*
 * Lets the user take a photo through a camera fragment or pick one from the device's images, then
 * sends the chosen path to TrustImagePreviewActivity along with the badge, type, side and title
 * values from this activity's own launch intent. onCreate reads those extras, sets the toolbar
 * title and calls requestCameraPermissions. Once camera access is seen, showCameraFragment
 * installs the camera, and showGallery or setupGallery fill imagePaths from MediaStore and bind
 * three adapters over that one list: a horizontal strip, a grid inside a bottom sheet and a
 * separate expanded grid. A bottom-sheet callback and a scroll listener switch which of these
 * views is shown. The clickable flag blocks a second launch until onActivityResult or onResume
 * sets it back, and a preview that returns RESULT_OK closes this activity with an "upload" result.
 */
package com.brinora.view.trustbagde

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinora.R
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.PermissionsHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.appcompat.app.ActionBar
import unnamed.ActivityCameraBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import unnamed.CameraFragment
import unnamed.DimenResources
import unnamed.GalleryItemListener
import unnamed.ImageCopier
import androidx.activity.result.PickVisualMediaRequest

class CameraActivity: BaseScreenActivity(), GalleryItemListener {
    /**
     * Filled in setupGallery; a third of its widthPixels becomes the cell size for the
     * three-column grids.
     */
    val displayMetrics = DisplayMetrics()
    /**
     * Guard against double launches: set to false when the capture button or a gallery item is
     * used, and set back to true in onActivityResult and in onResume.
     */
    var clickable: Boolean = true
    private lateinit var gridAdapter: GalleryAdapter
    private lateinit var horizontalAdapter: GalleryAdapter
    private lateinit var outerAdapter: GalleryAdapter
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Last offset reported by onSlide; only the value 0 (sheet at its collapsed position) triggers
     * anything.
     */
    var slideOffset: Float = 0f
    /**
     * Written as "collapsed" or "expanded" by the bottom-sheet callback.
     */
    var sheetState: String = "collapsed"
    private val imagePaths = ArrayList<String>() // Image URIs shown in the gallery
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    private var expandEnabled = true
    private var collapseEnabled = true
    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every later binding
     * use sees the same view tree.
     */
    val binding: ActivityCameraBinding by lazy { ActivityCameraBinding.inflate(layoutInflater) }
    /**
     * First visible position of the expanded grid, kept by onScrolled; 0 means the list is at its
     * top, which the drag handler needs before it collapses the sheet.
     */
    var scrollPosition: Int = 0
    /**
     * Set by an ACTION_DOWN on expandedGalleryFrame and cleared after a drag at the top collapses
     * the sheet, so only a real touch can close the expanded list.
     */
    var userScrolling: Boolean = false
    /**
     * Height of the strip, read after layout through post.
     */
    var galleryHeight: Int = 0
    /**
     * Its title is sent as the "tittle" extra on every preview launch, so it must be set in
     * onCreate before any preview can open.
     */
    lateinit var supportBar: ActionBar
    var pendingIndex: Int = 0
    lateinit var toolbar: Toolbar
    var galleryVisible: Boolean = false
    /**
     * Copied from the "isFromWebApp" extra and passed on to the preview.
     */
    var fromWebApp: Boolean = false
    /**
     * This and the next five strings come from launch extras and fall back to "" when an extra is
     * absent.
     */
    private var badgeType: String = ""
    private var uploadType: String = ""
    private var side: String = ""
    private var latitude: String = ""
    private var longitude: String = ""
    private var documentName: String = ""
    /**
     * True when BadgeType equals "Profile" ignoring case; it is passed to CameraFragment and stops
     * the gallery from being built.
     */
    private var isProfile: Boolean = false


    /**
     * Opens the preview with request code 1001. Latitude and longitude are added only for a
     * Profile badge with type "1": BadgeType "profile" with type "1" sends lat and long, while
     * "Profile" with type "2" takes the else branch without them.
     */
    fun openPreview(path: String) {
        if (badgeType.equals("Profile", ignoreCase = true) && uploadType.equals("1", ignoreCase = true)) {
            startActivityForResult(
                Intent(this, TrustImagePreviewActivity::class.java)
                        .putExtra("path", path).putExtra("side", side)
                        .putExtra("type", uploadType).putExtra("BadgeType", badgeType)
                        .putExtra("lat", latitude).putExtra("long", longitude).putExtra("isFromWebApp", fromWebApp).putExtra("tittle", supportBar.title.toString()), 1001
            )
        }
        else{
            startActivityForResult(
                Intent(this, TrustImagePreviewActivity::class.java)
                        .putExtra("path", path).putExtra("side", side)
                        .putExtra("type", uploadType).putExtra("BadgeType", badgeType).putExtra("isFromWebApp", fromWebApp).putExtra("tittle", supportBar.title.toString()),1001
            )
        }

    }
    /**
     * Each call puts a new CameraFragment in camera_container in place of any earlier one. It can
     * run from the permission callback and from onResume, and commitAllowingStateLoss keeps the
     * commit from throwing if state was already saved.
     */
    fun showCameraFragment() {
        try {
            val cameraFragment = CameraFragment(isProfile)
            val bundle = Bundle()
            cameraFragment.setArguments(bundle)
            val fragmentManager = supportFragmentManager
            fragmentManager.beginTransaction().replace(R.id.camera_container, cameraFragment).commitAllowingStateLoss()
            // Only the first tap while clickable acts: it clears the flag and gives this activity
            // to the fragment through setListener. Later taps do nothing until clickable is set
            // back.
            binding.captureButton.setOnClickListener{
                if (clickable) {
                    clickable = false
                    cameraFragment.setListener(this)
                }
            }

        } catch (e: Exception) {
            // Failures are only printed, so the screen stays open without a camera.
            e.printStackTrace()
        }

    }

    /**
     * The image list is always queried, but the adapters are only bound for non-profile badges.
     * For a profile badge the expand button is shown first and then hidden again.
     */
    fun showGallery() {
        binding.galleryLayout.expandButton.visibility = View.VISIBLE
        queryImages()
        if (!isProfile) {
           setupGallery()
        } else {
            binding.galleryLayout.expandButton.visibility = View.GONE
        }
    }

    /**
     * All three adapters share imagePaths, so a new query updates what each of them shows once it
     * is redrawn. The bottom sheet is attached here, and onBackPressed checks whether it has been
     * set up yet.
     */
    fun setupGallery() {
        horizontalAdapter = GalleryAdapter(this, imagePaths, this, true, 0, false)
        binding.galleryLayout.galleryStrip.layoutManager =
            GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        binding.galleryLayout.galleryStrip.setAdapter(horizontalAdapter)
        binding.galleryLayout.galleryStrip.setNestedScrollingEnabled(false)

        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.getDefaultDisplay().getMetrics(displayMetrics)
        // With three spans, each cell gets a third of the display width; for example, 1080 px
        // gives 360.
        val screenWidth = (displayMetrics.widthPixels / 3)
        gridAdapter = GalleryAdapter(this, imagePaths, this, false, screenWidth, true)
        binding.galleryLayout.galleryGrid.layoutManager =  GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.galleryLayout.galleryGrid.setNestedScrollingEnabled(false)
        binding.galleryLayout.galleryGrid.setAdapter(gridAdapter)

        // Hidden at first; the DRAGGING state shows it while the sheet is being pulled.
        binding.galleryLayout.galleryGrid.visibility = View.INVISIBLE

        outerAdapter = GalleryAdapter(this, imagePaths, this, false, screenWidth, false)
        gridLayoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.expandedGalleryList.layoutManager = gridLayoutManager
        binding.expandedGalleryList.setNestedScrollingEnabled(false)
        binding.expandedGalleryList.adapter = outerAdapter
        binding.expandedGalleryLayout.visibility = View.GONE
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.galleryLayout.bottomSheet)
        // Posted so the height is read after layout; reading it at once would give 0.
        binding.galleryLayout.galleryStrip.post {
            galleryHeight = binding.galleryLayout.galleryStrip.height

        }
        // With camera access the sheet starts collapsed at the peek height over the camera.
        // Otherwise the grid fills the sheet, which is expanded with its peek height set to the
        // sheet's bottom edge.
        if (cameraGranted) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.galleryLayout.galleryStrip.visibility = View.VISIBLE
            bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(DimenResources.dimen.gallery_peek_height)
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, offset: Float) {
                    slideOffset = offset
                    // An offset of exactly 0 means the sheet is back at its collapsed position, so
                    // the collapsed layout is restored even before onStateChanged reports it.
                    if (slideOffset == 0.toFloat()) {
                        val handler = Handler()
                        // A delay of 0 runs the change on the next pass of the main looper, after
                        // the current layout and callback have finished.
                        handler.postDelayed({
                            binding.expandedGalleryLayout.visibility =
                            android.view.View.GONE
                            binding.galleryLayout.galleryStrip.visibility =
                            android.view.View.VISIBLE
                            binding.galleryLayout.bottomSheet.alpha = 1.0f
                            binding.galleryLayout.bottomSheet.visibility =
                            View.VISIBLE
                            binding.galleryLayout.expandButton.visibility = android.view.View.VISIBLE
                            binding.captureButton.visibility =
                            android.view.View.VISIBLE
                            binding.galleryLayout.galleryGrid.visibility =
                            android.view.View.GONE
                        }, 0)
                        sheetState = "collapsed"
                    }
                }

                // COLLAPSED shows the strip and capture button, DRAGGING shows the dimmed grid and
                // hides capture, and EXPANDED hides the whole sheet in favour of
                // expandedGalleryLayout. Other states such as SETTLING are ignored.
                override fun onStateChanged(view: View, state: Int) {
                    if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                        val handler = Handler()
                        handler.postDelayed({
                            binding.expandedGalleryLayout.visibility =
                            android.view.View.GONE
                            binding.galleryLayout.galleryStrip.visibility =
                            android.view.View.VISIBLE
                            binding.galleryLayout.bottomSheet.alpha = 1.0f
                            binding.galleryLayout.bottomSheet.visibility =
                            View.VISIBLE
                            binding.galleryLayout.expandButton.visibility = android.view.View.VISIBLE
                            binding.captureButton.visibility =
                            android.view.View.VISIBLE
                            binding.galleryLayout.galleryGrid.visibility =
                            android.view.View.GONE
                        }, 0)
                        sheetState = "collapsed"
                    } else if (state == BottomSheetBehavior.STATE_DRAGGING) {
                        val handler = Handler()
                        handler.postDelayed({
                            binding.expandedGalleryLayout.visibility =
                            android.view.View.GONE
                            binding.galleryLayout.galleryStrip.visibility =
                            android.view.View.VISIBLE
                            // Slight transparency while dragging, set back to 1.0 when collapsed
                            // or expanded.
                            binding.galleryLayout.bottomSheet.alpha = 0.95f
                            binding.galleryLayout.bottomSheet.visibility =
                            View.VISIBLE
                            binding.captureButton.visibility =
                            android.view.View.GONE
                            binding.galleryLayout.galleryGrid.visibility =
                            android.view.View.VISIBLE
                        }, 0)
                    } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                        val handler = Handler()
                        handler.postDelayed({
                            binding.expandedGalleryLayout.visibility =
                            android.view.View.VISIBLE
                            binding.galleryLayout.bottomSheet.alpha = 1.0f
                            binding.galleryLayout.bottomSheet.visibility =
                            View.GONE
                            binding.galleryLayout.expandButton.visibility =
                            android.view.View.INVISIBLE
                            binding.galleryLayout.galleryGrid.visibility =
                            android.view.View.GONE
                            binding.captureButton.visibility =
                            android.view.View.GONE
                        }, 0)
                        sheetState = "expanded"
                        // Both runnables have a delay of 0 on the same looper, so this one runs
                        // after the visibility switch above and scrolls the newly shown list to
                        // its first item.
                        val r02 = Handler()
                        r02.postDelayed({
                            binding.expandedGalleryList.smoothScrollToPosition(
                                0
                            )
                            binding.expandedGalleryLayout.visibility =
                            android.view.View.VISIBLE
                        }, 0)
                    }
                }
            })

            // A pull-down gesture that starts at the top of the expanded grid, after a touch on
            // its frame, hands control back to the collapsed sheet.
            binding.expandedGalleryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Both conditions are needed: scrollPosition 0 alone would also match a
                        // list that never moved, so userScrolling is required to prove the user
                        // touched the frame.
                        if (userScrolling && scrollPosition == 0) {
                            binding.expandedGalleryLayout.visibility = android.view.View.GONE
                            binding.galleryLayout.bottomSheet.visibility = View.VISIBLE
                            binding.galleryLayout.galleryGrid.visibility = android.view.View.VISIBLE
                            binding.galleryLayout.galleryStrip.visibility = android.view.View.VISIBLE
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            userScrolling = false
                            collapseEnabled = true
                            expandEnabled = false
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    gridLayoutManager?.childCount
                    gridLayoutManager?.itemCount
                    // Updated on every scroll, so the drag check sees the latest first visible
                    // item.
                    scrollPosition =
                        gridLayoutManager?.findFirstVisibleItemPosition()!!
                }
            })



        } else {
            binding.galleryLayout.galleryGrid.visibility = View.VISIBLE
            binding.galleryLayout.galleryStrip.visibility = View.GONE
            bottomSheetBehavior.peekHeight = binding.galleryLayout.bottomSheet.bottom
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    /**
     * The position indexes imagePaths. The "External" entry opens the system photo picker; any
     * other entry is a content URI that is copied with ImageCopier before the preview opens. The
     * clickable guard stops a double tap from launching twice.
     */
    override fun onItemClick(position: Int) {
        if (clickable) {
            clickable = false
            val imagePath= imagePaths.get(position)
            if (imagePath.equals("External", ignoreCase = true)) {
                pickerLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            } else {
                // The copy result is turned into a string and sent as the "path" extra.
                val path: String = ImageCopier.getInstance().copy(this, imagePath).toString()
                startActivityForResult(
                    Intent(this, TrustImagePreviewActivity::class.java)
                        .putExtra("path", path).putExtra("side", side).putExtra("type", uploadType)
                        .putExtra("BadgeType", badgeType).putExtra("isFromWebApp", fromWebApp).putExtra("tittle", supportBar.title.toString()), 1001
                )
            }
        }
    }

    /**
     * Registered as a property initializer, which meets the rule that result launchers must be
     * registered before the activity starts. A null uri, as when the picker is cancelled, launches
     * nothing.
     */
    val pickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri : Uri? ->
            if (uri != null) {
                val path: String = ImageCopier.getInstance().copy(this, uri.toString().trim()).toString()
                startActivityForResult(
                    Intent(this@CameraActivity, TrustImagePreviewActivity::class.java)
                        .putExtra(
                            "path",
                            path
                        ).putExtra("side", side).putExtra("type", uploadType).putExtra("BadgeType", badgeType).putExtra("isFromWebApp", fromWebApp).putExtra("tittle", supportBar.title.toString()), 1001)
            }
        }

    /**
     * Rebuilds imagePaths on each call. It may start with the "External" entry, followed by one
     * content URI per image row, newest _ID first; for example, _ID 42 becomes
     * EXTERNAL_CONTENT_URI followed by "/42".
     */
    fun queryImages() {
        try {
            imagePaths.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On API 34 and up, the picker entry is added only when full READ_MEDIA_IMAGES
                // access is missing but partial user-selected access is granted, so images outside
                // that selection can still be chosen.
                if (!PermissionsHelper.getInstance()
                        .isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES)
                    && PermissionsHelper.getInstance()
                        .isPermissionGranted(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                )
                    imagePaths.add("External")
            }
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATE_MODIFIED
            )         // Get all data in Cursor by sorting in DESC order
            val cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media._ID + " DESC"
            )
            // For each entry in Cursor, save required data in Local list objects
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // Looked up for every row, but the column never changes within one cursor.
                    val columnIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    imagePaths!!.add(
                        Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "" + cursor.getLong(columnIndex)
                        ).toString()
                    )
                }
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set to true once camera permission is seen. It stops onResume from rebuilding the camera,
     * and setupGallery uses it to choose how the sheet is laid out.
     */
    var cameraGranted: Boolean = false

    /**
     * The permission list depends on API level: READ_EXTERNAL_STORAGE below 33, READ_MEDIA_IMAGES
     * from 33, and also READ_MEDIA_VISUAL_USER_SELECTED from 34. If the camera is already granted,
     * the camera shows at once and permissions are requested only when gallery access is missing.
     */
    fun requestCameraPermissions() {
        try {
            //Ask all permissions Here
            var requiredPermission: Array<String>? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                requiredPermission = arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requiredPermission = arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                requiredPermission = arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            // Runs after the permission request. Without camera access the activity finishes;
            // without gallery access the camera is shown but the expand button is hidden.
            val permissionCallback: PermissionsHelper.PermissionCallback = PermissionsHelper.PermissionCallback {
                if (PermissionsHelper.getInstance().isPermissionGranted(this@CameraActivity, Manifest.permission.CAMERA)) {//isCameraGranted
                    cameraGranted = true
                    showCameraFragment()
                    if (!PermissionsHelper.getInstance().isGalleryPermissionEnabled(this@CameraActivity)) {
                        binding.galleryLayout.expandButton.visibility = View.GONE
                    } else {
                        showGallery()
                    }
                } else {
                    this@CameraActivity.finish()
                }
            }
            if (PermissionsHelper.getInstance().isPermissionGranted(this@CameraActivity, Manifest.permission.CAMERA)) {//isCameraGranted
                cameraGranted = true
                showCameraFragment()
                if (!PermissionsHelper.getInstance().isGalleryPermissionEnabled(this@CameraActivity)) {
                    PermissionsHelper.getInstance().requestPermissions(this@CameraActivity, requiredPermission, permissionCallback)
                } else {
                    showGallery()
                }
            } else {
                PermissionsHelper.getInstance()
                    .requestPermissions(this@CameraActivity, requiredPermission, permissionCallback)
            }

        } catch (e: Exception) {
            // Errors are passed to ExceptionTrack instead of ending the activity.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }



    /**
     * clickable is set back to true for every result, so a cancelled preview lets the user try
     * again. Only request 1001 with RESULT_OK closes this screen with "result" set to "upload".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        clickable = true
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK)
            {
                val intent = Intent()
                intent.putExtra("result", "upload")
                setResult(RESULT_OK, intent)
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fromWebApp = intent.getBooleanExtra("isFromWebApp", false)
        // Each string extra defaults to "" so the later equals checks and title building never see
        // null.
        badgeType = if (intent.getStringExtra("BadgeType") != null) intent.getStringExtra("BadgeType")!! else ""
        uploadType = if (intent.getStringExtra("type") != null) intent.getStringExtra("type")!! else ""
        side = if (intent.getStringExtra("side") != null) intent.getStringExtra("side")!! else ""
        latitude = if (intent.getStringExtra("lat") != null) intent.getStringExtra("lat")!! else ""
        longitude = if (intent.getStringExtra("long") != null) intent.getStringExtra("long")!! else ""
        documentName = if (intent.getStringExtra("document") != null) intent.getStringExtra(
            "document"
        )!! else ""
         if (badgeType.equals("Profile", ignoreCase = true)) {
             isProfile = true
         }

        toolbar = findViewById(R.id.id_toolbar)!!
        setSupportActionBar(toolbar)
        supportBar = supportActionBar!!
        if (supportBar != null) {
            supportBar.setDisplayHomeAsUpEnabled(true);
            supportBar.setHomeButtonEnabled(true);
            supportBar.setHomeAsUpIndicator(R.drawable.ic_close_btn);
            // The title depends on the badge. Profile uses a string resource. Identity with any
            // type but "9" adds the side, so document "Passport" and side "Front" give "Upload
            // Passport (Front)". Any other badge gives "Upload" plus the document name.
            if (badgeType.equals("Profile", ignoreCase = true)) {
                supportBar.setTitle(getString(R.string.Take_photo_upload))
            } else if (badgeType.equals("Identity", ignoreCase = true) && !uploadType.equals("9", ignoreCase = true)) {
                supportBar.setTitle(
                    "Upload "+documentName + " (" + side +")"
                );
            } else {
                supportBar.setTitle("Upload "+documentName);
            }
        }

        // Called after the toolbar is set up, because the camera and gallery paths it starts read
        // supportBar when a preview opens.
        requestCameraPermissions()

        // Expanding the sheet makes the callback swap in the full-screen grid; the button is
        // hidden at once so it cannot be tapped again.
        binding.galleryLayout.expandButton.setOnClickListener {
            binding.galleryLayout.expandButton.visibility = View.INVISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // ACTION_DOWN marks that the user is touching the expanded grid; the event is then passed
        // on to the view's own handling.
        binding.expandedGalleryFrame.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    userScrolling = true
                }
                return if (v != null) {
                    v.onTouchEvent(event)
                } else {
                    true
                }
            }
        })

    }

    override fun onBackPressed() {
        // The isInitialized check is needed because the sheet is set up only by setupGallery,
        // which does not run for profile badges or without permissions. An expanded gallery
        // collapses instead of closing the screen.
        if (::bottomSheetBehavior.isInitialized && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            binding.expandedGalleryLayout.visibility =
            View.GONE
            binding.galleryLayout.bottomSheet.visibility = View.VISIBLE
            binding.galleryLayout.galleryGrid.visibility = View.VISIBLE
            binding.galleryLayout.galleryStrip.visibility = View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            finish()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button, shown with the close icon, acts like back and so first collapses an
        // expanded gallery.
        if (item.itemId == android.R.id.home) {onBackPressed()}
        return false
    }

    /**
     * Handles camera permission granted while the screen was away, for example from system
     * settings. The camera and gallery are set up only the first time access is seen, and capture
     * is enabled again.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionsHelper.getInstance().isPermissionGranted(this, Manifest.permission.CAMERA)) {
            if (!cameraGranted) {
                cameraGranted = true
                showCameraFragment()
                if (!isProfile) {
                    setupGallery()
                }
                clickable = true
            }
        }
    }

}
