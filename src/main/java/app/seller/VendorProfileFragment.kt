/*
 * Fragment that edits a seller profile. onCreateView inflates the layout and builds a
 * ProfileBinding by hand from its required child views. onViewCreated then registers result
 * launchers, loads the signed-in user's Firestore document from "vendedor", disables four fields,
 * and attaches watchers and click handlers. Photos from the camera or from an activity result are
 * uploaded to Storage at vendedores/<uid>/profile.jpg while the progress bar is visible. Because
 * binding is assigned in onCreateView, every other method depends on that call having succeeded
 * first.
 */
package app.seller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import databinding.ProfileBinding
import app.async.SwitchLambda
import listeners.SuccessListenerAdapter
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import com.lorvilix.nativos.R

class VendorProfileFragment : Fragment() {

    /**
     * This is set only when every required view is found, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileBinding
    lateinit var galleryLauncher: ActivityResultLauncher<String>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * launchCamera sets this before starting the camera, and onActivityResult reads it back to
     * upload the captured file.
     */
    @JvmField var photoUri: Uri? = null

    @JvmField val chips = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment machinery.
        val view = inflater.inflate(R.layout.profile_edit, container, false)

        // Looks up every required child view; the id of the first missing one is reported
        var missingId = 2131296363
        // Each failed lookup leaves run early through return@run, with missingId still holding the
        // id that failed, and control falls through to the throw below. On success, the return
        // inside run exits onCreateView itself.
        run {
            val photoImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131296406
            val profileCard = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
            missingId = 2131296423
            val tagGroup = ViewBindings.findChildViewById<ChipGroup>(view, missingId) ?: return@run
            missingId = 2131296511
            val firstTextInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296517
            val firstReadOnlyInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296518
            val secondReadOnlyInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296522
            val secondTextInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296523
            val thirdTextInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296526
            val dateInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296528
            val tagInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296529
            val thirdReadOnlyInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296533
            val fourthReadOnlyInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296540
            val phoneInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296611
            val iconImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131296683
            val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = 2131296686
            val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = 2131296801
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = 2131296943
            // The result of this lookup is discarded, but the view must still exist or inflation
            // fails.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            // The views are passed by position, so this order must match the ProfileBinding
            // constructor's parameters.
            binding = ProfileBinding(
                root,
                photoImage, profileCard, tagGroup, firstTextInput, firstReadOnlyInput,
                secondReadOnlyInput, secondTextInput, thirdTextInput, dateInput, tagInput,
                thirdReadOnlyInput, fourthReadOnlyInput, phoneInput, iconImage, primaryButton,
                secondaryButton, progressBar
            )
            return root
        }
        // getResourceName turns the numeric id into the "package:type/name" form, giving a
        // readable error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val boundViews = binding

        // Each ResultCallback receives this fragment and an int; the gallery and permission
        // launchers both pass 1.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 0))

        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ResultCallback(this, 1))

        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(this, 1))

        // With no signed-in user, uid is null and the profile is never loaded.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        uid?.let {
            // The snapshot is handed to SellerProfileSync together with the uid, and failures go
            // to LogFailureListener.
            FirebaseFirestore.getInstance().collection("vendedor").document(it).get()
                .addOnSuccessListener(SuccessListenerAdapter(SellerProfileSync(this, it, 0), 4))
                .addOnFailureListener(LogFailureListener(0))
        }


        for (field in listOf(
            binding.nameField,
            binding.emailField,
            binding.lastNameField,
            this.binding.guideCredentialField
        )) {
            // These four fields stay read-only for the user; only code can fill them.
            field.setEnabled(false)
        }

        binding.phoneField.addTextChangedListener(PhoneLengthWatcher(binding))
        // A new BooleanRef gives this watcher its own mutable flag that persists between text
        // changes.
        binding.birthDateField.addTextChangedListener(DateMaskWatcher(Ref.BooleanRef(), this))

        binding.languageInput.setOnEditorActionListener(TagEditorActionListener(binding, this))



        // The four click handlers share one class and are told apart by the int 0 to 3.
        boundViews.primaryButton.setOnClickListener(ClickHandler(this, 0))
        boundViews.secondaryButton.setOnClickListener(ClickHandler(this, 1))
        boundViews.photoImage.setOnClickListener(ClickHandler(this, 2))
        boundViews.profileCard.setOnClickListener(ClickHandler(this, 3))
    }

    /**
     * The camera writes the full image into the file passed as EXTRA_OUTPUT. The FileProvider
     * authority "<package>.fileprovider" must match a provider declared for the app. If no file
     * can be created, only a toast is shown and the camera is not launched.
     */
    fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile: File? = createImageFile()
        photoFile?.also {
            photoUri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", it)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            cameraLauncher.launch(takePictureIntent)
        } ?: showToast("No se pudo crear el archivo de imagen")
    }

    fun createImageFile(): File? {
        return try {
            val storageDir: File? = requireContext().getExternalFilesDir(null)
            // If getExternalFilesDir returns null, File.createTempFile falls back to the system
            // temp directory. The millisecond timestamp in the prefix keeps names distinct.
            File.createTempFile("INE_${System.currentTimeMillis()}", ".jpg", storageDir)
        } catch (ex: IOException) {
            Log.e("FileError", "Error al crear archivo de imagen", ex)
            null
        }
    }

    fun showToast(message: String) {
        // requireContext throws if this runs after the fragment is detached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun uploadImage(uri: Uri, reference: StorageReference) {
        // The progress bar is shown before the upload starts; the success and failure handlers
        // receive this fragment.
        binding.progressBar.setVisibility(View.VISIBLE)
        val uploadTask = reference.putFile(uri)
        uploadTask.addOnSuccessListener(SuccessListenerAdapter(SwitchLambda(1, reference, this), 9))
        uploadTask.addOnFailureListener(FailureHandler(this, 3))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a signed-in user, the method returns before any upload.
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        // Every upload targets the same path for a given user, so a new photo replaces the
        // previous one.
        val reference = FirebaseStorage.getInstance().reference.child("vendedores/$uid/profile.jpg")

        if (requestCode == 102) {
            // This branch uploads whenever the returned intent carries a uri, without checking
            // resultCode.
            data?.data?.let { uri ->
                uploadImage(uri, reference)
            }
        } else if (requestCode == 103 && resultCode == -1 && photoUri != null) {
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            uploadImage(photoUri!!, reference)
        }
    }

    fun addChip(tag: String) {
        val chip = Chip(requireContext(), null as AttributeSet?)
        // For example, a tag "inglés" is shown as "Inglés". The original tag, not the displayed
        // text, is passed to the close listener.
        chip.setText(tag.replaceFirstChar { it.uppercase() })
        chip.setCloseIconVisible(true)
        // The listener receives both the tag and the chip, so it can act on both when the close
        // icon is tapped. This method does not check for duplicate tags.
        chip.setOnCloseIconClickListener(MultiActionClickListener(this, tag, chip, 0))
        this.binding.languagesGroup.addView(chip as View)
    }
}
