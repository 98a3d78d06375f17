/*
 * Lets the signed-in seller see their profile data and replace their profile photo. onCreate
 * inflates and checks the form layout and copies its views into fields. It then requests the
 * stored photo's address under vendedores/<uid>/profile.jpg and loads the seller's record from the
 * vendedor collection, showing uploadProgress before each request. Replacing the photo is a
 * two-step handoff: onRequestPermissionsResult, on request code 2, creates a temp file, keeps its
 * content URI in pendingPhotoUri and starts the camera with request code 1, and onActivityResult
 * then shows that image and uploads it to the same storage path. Firebase results are routed
 * through SuccessDispatcher and InfoFailureListener with numeric selectors.
 */
package com.lorvilix.nativos;

import app.versions.CallbackDispatcher;

import app.tours.TourCallback;

import androidx.core.view.ViewCompat;

import com.google.firebase.auth.FirebaseUser;

import authimpl.AuthUserImpl;

import app.seller.SuccessDispatcher;
import app.seller.InfoActivityClickListener;
import app.seller.InfoActivityHolder;
import app.seller.InfoFailureListener;

import layouts.ExperienceFormBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.e_2;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import app.async.SwitchLambda;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GestionarInfoActivity extends AppCompatActivity {
   public static int DEFAULT_FLAG;
   /**
    * Made visible before every Firebase request this class starts.
    */
   public ProgressBar uploadProgress;
   public ImageView profileImage;
   /**
    * Content URI of the camera's output file; set before the camera starts and read when its
    * result returns, and it keeps an earlier value if a later temp file could not be created.
    */
   public Uri pendingPhotoUri;
   public TextView priceText;
   public TextView phoneText;
   public TextView nameText;
   public TextView bioText;
   public TextView languageText;
   public TextView ratingText;
   public TextView emailText;
   public TextView addressText;
   public TextView subtitleText;
   public TextView titleText;
   /**
    * Assigned only after every required view was found; the view fields below are copied out of
    * it.
    */
   public ExperienceFormBinding binding;

   public GestionarInfoActivity() {
      super();
   }

   /**
    * Does nothing without a signed-in user that has a uid. Otherwise it shows the progress bar and
    * reads the document keyed by uid from "vendedor". The success path gets this activity and an
    * editor on the private (mode 0) "AppPrefs" preferences, which is not committed here, and
    * failures go to InfoFailureListener with selector 1.
    */
   public final void loadSellerData() {
      FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
      if (firebaseUser != null) {
         String uid = ((AuthUserImpl) firebaseUser).info.uid;
         if (uid != null) {
            FirebaseFirestore db = FirebaseFirestore.b();
            SharedPreferences.Editor editor = this.getSharedPreferences("AppPrefs", 0).edit();
            ProgressBar progress = this.uploadProgress;
            if (progress == null) {
               Intrinsics.throwUninitializedPropertyAccessException("progressBarUpload");
            }

            progress.setVisibility(View.VISIBLE);
            db.a("vendedor").j(uid).c().addOnSuccessListener(new SuccessDispatcher(new SwitchLambda(5, this, editor), 12)).addOnFailureListener(new InfoFailureListener(this, 1));
         }
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request code 1 is the one the camera was started with in onRequestPermissionsResult, and
      // -1 is RESULT_OK; a cancelled capture or a null pendingPhotoUri skips everything.
      if (requestCode == 1 && resultCode == -1 && pendingPhotoUri != null) {
         if (profileImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgProfile");
         }

         // The captured file is shown at once, before the upload has finished.
         profileImage.setImageURI(this.pendingPhotoUri);
         FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
         if (firebaseUser != null) {
            String uid = ((AuthUserImpl) firebaseUser).info.uid;
            if (uid != null) {
               // Built exactly as in onCreate; the storage path depends only on the uid.
               StorageReference photoRef = FirebaseStorage.a().c().a("vendedores/" + uid + "/profile.jpg");
               ProgressBar progress = this.uploadProgress;
               if (progress == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("progressBarUpload");
               }

               progress.setVisibility(View.VISIBLE);
               // The photo replaces the stored one; once it is up, its address is loaded as onCreate does.
               photoRef.putFile(this.pendingPhotoUri).addOnSuccessListener(snapshot -> photoRef.b()
                     .addOnSuccessListener(new SuccessDispatcher(new TourCallback(this, 5), 11))
                     .addOnFailureListener(new InfoFailureListener(this, 0)))
                     .addOnFailureListener(new InfoFailureListener(this, 0));
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = getLayoutInflater().inflate(2131492894, null, false);
      // id reported if the lookup below fails
      int missingId = R.id.img_op_menu_top;
      // Each step sets missingId before its lookup, so a null result falls through to the throw
      // with the id of the absent view. The card, frame, inner layout and scroll view are only
      // checked, not kept.
      if ((ImageView) e_2.i(view, R.id.img_op_menu_top) != null) {
         missingId = 2131296406;
         if ((CardView) e_2.i(view, 2131296406) != null) {
            missingId = 2131296444;
            if ((FrameLayout) e_2.i(view, 2131296444) != null) {
               missingId = 2131296610;
               ImageView profileView = (ImageView) e_2.i(view, 2131296610);
               if (profileView != null) {
                  missingId = 2131296628;
                  if ((ConstraintLayout) e_2.i(view, 2131296628) != null) {
                     missingId = 2131296679;
                     MaterialButton button = (MaterialButton) e_2.i(view, 2131296679);
                     if (button != null) {
                        missingId = 2131296801;
                        ProgressBar bar = (ProgressBar) e_2.i(view, 2131296801);
                        if (bar != null) {
                           missingId = 2131296837;
                           if ((ScrollView) e_2.i(view, 2131296837) != null) {
                              missingId = 2131296961;
                              TextView firstText = (TextView) e_2.i(view, 2131296961);
                              if (firstText != null) {
                                 missingId = 2131296968;
                                 TextView secondText = (TextView) e_2.i(view, 2131296968);
                                 if (secondText != null) {
                                    missingId = 2131296970;
                                    TextView thirdText = (TextView) e_2.i(view, 2131296970);
                                    if (thirdText != null) {
                                       missingId = 2131296972;
                                       TextView fourthText = (TextView) e_2.i(view, 2131296972);
                                       if (fourthText != null) {
                                          missingId = 2131296977;
                                          TextView fifthText = (TextView) e_2.i(view, 2131296977);
                                          if (fifthText != null) {
                                             missingId = 2131296983;
                                             TextView sixthText = (TextView) e_2.i(view, 2131296983);
                                             if (sixthText != null) {
                                                missingId = 2131296984;
                                                TextView seventhText = (TextView) e_2.i(view, 2131296984);
                                                if (seventhText != null) {
                                                   missingId = 2131296986;
                                                   TextView eighthText = (TextView) e_2.i(view, 2131296986);
                                                   if (eighthText != null) {
                                                      missingId = 2131296990;
                                                      TextView ninthText = (TextView) e_2.i(view, 2131296990);
                                                      if (ninthText != null) {
                                                         missingId = 2131297000;
                                                         TextView tenthText = (TextView) e_2.i(view, 2131297000);
                                                         if (tenthText != null) {
                                                            // The inflated root must be a ConstraintLayout; the
                                                            // binding receives it together with the photo,
                                                            // button, progress bar and ten texts in lookup
                                                            // order.
                                                            ConstraintLayout layout = (ConstraintLayout) view;
                                                            binding = new ExperienceFormBinding(layout, profileView, button, bar,
                                                                    firstText, secondText, thirdText, fourthText, fifthText,
                                                                    sixthText, seventhText, eighthText, ninthText, tenthText);
                                                            setContentView(layout);
                                                            ConstraintLayout root = (ConstraintLayout) binding.root;
                                                            // Insets for the root are handled by the
                                                            // CallbackDispatcher built with 9.
                                                            CallbackDispatcher insetsCallback = new CallbackDispatcher(9);
                                                            ViewCompat.setOnApplyWindowInsetsListener(root, insetsCallback);


                                                            // These fields are filled before any request below,
                                                            // because loadSellerData and the photo request use
                                                            // uploadProgress and would otherwise throw
                                                            // UninitializedPropertyAccessException.
                                                            uploadProgress = (ProgressBar) binding.uploadProgress;
                                                            profileImage = (ImageView) binding.profileImage;
                                                            titleText = (TextView) binding.titleText;
                                                            subtitleText = (TextView) binding.subtitleText;

                                                            nameText = (TextView) binding.nameText;
                                                            phoneText = (TextView) binding.phoneText;
                                                            emailText = (TextView) binding.emailText;
                                                            addressText = (TextView) binding.addressText;
                                                            priceText = (TextView) binding.priceText;
                                                            ratingText = (TextView) binding.ratingText;
                                                            languageText = (TextView) binding.languageText;
                                                            bioText = (TextView) binding.bioText;
                                                            // The stored photo is requested only for a signed-in
                                                            // user with a uid. Its address goes to a
                                                            // TourCallback with selector 5 and failures to
                                                            // InfoFailureListener with selector 0, the same
                                                            // handlers onActivityResult uses after an upload.
                                                            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                                                            if (currentUser != null) {
                                                               String uid = ((AuthUserImpl) currentUser).info.uid;
                                                               if (uid != null) {
                                                                  StorageReference photoRef = FirebaseStorage.a().c().a("vendedores/" + uid + "/profile.jpg");
                                                                  ProgressBar progress = uploadProgress;
                                                                  if (uploadProgress == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("progressBarUpload");
                                                                  }

                                                                  progress.setVisibility(View.VISIBLE);
                                                                  Task downloadTask = photoRef.b();
                                                                  downloadTask.addOnSuccessListener(new SuccessDispatcher(new TourCallback(this, 5), 11)).addOnFailureListener(new InfoFailureListener(this, 0));
                                                               }
                                                            }

                                                            // Starts after the photo request; the two requests
                                                            // proceed independently, and either may finish
                                                            // first.
                                                            loadSellerData();
                                                            ((MaterialButton) binding.actionButton).setOnClickListener(new InfoActivityClickListener(this, 0));
                                                            // InfoActivityHolder is notified of every back stack
                                                            // change on this activity's fragment manager.
                                                            FragmentManager fragmentManager = this.getSupportFragmentManager();
                                                            InfoActivityHolder backStackListener = new InfoActivityHolder(this);
                                                            fragmentManager.addOnBackStackChangedListener(backStackListener);
                                                            ((ImageView) findViewById(R.id.img_op_menu_top)).setOnClickListener(new InfoActivityClickListener(this, 1));
                                                            return;
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup fails; the message carries the resource name of missingId, for
      // example ending in id/img_op_menu_top when the top image is absent.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Only request code 2 whose first result is PERMISSION_GRANTED (0) proceeds; an empty
      // grantResults, as from a cancelled request, counts as denied.
      if (requestCode == 2 && (grantResults.length != 0 ? grantResults[0] == 0 : false)) {
         // The action string is MediaStore.ACTION_IMAGE_CAPTURE.
         Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
         File photoFile = null;

         try {
            // Locale.US keeps the digits in the name independent of the device locale;
            // createTempFile adds its own unique part between the prefix and ".jpg", so each call
            // gets a new file.
            String timestamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)).format(new Date());
            Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
            // getExternalFilesDir(null) is the app's own external files directory; if it returns
            // null, createTempFile uses the default temporary directory.
            photoFile = File.createTempFile("JPEG_" + timestamp, ".jpg", this.getExternalFilesDir((String) null));
         } catch (IOException e) {
            // On failure photoFile stays null, and the camera is not started.
            Log.e("GestionarInfo", "Error al crear archivo de imagen", e);
         }

         if (photoFile != null) {
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws IllegalArgumentException. The URI is kept in the field because
            // onActivityResult reads it from there.
            pendingPhotoUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", photoFile);
            // "output" is MediaStore.EXTRA_OUTPUT, which tells the camera to write the full image
            // to that URI. Flag 2 is FLAG_GRANT_WRITE_URI_PERMISSION, so the camera app may write
            // to it.
            intent.putExtra("output", pendingPhotoUri);
            intent.addFlags(2);
            // Request code 1 is the value onActivityResult checks for.
            this.startActivityForResult(intent, 1);
         }
      }

   }
}
