/*
 * Opens a chat between the signed-in user and a client for one reservation. onCreate wires the
 * message list, send icon and back image, reads clienteId and idReserva from the intent, and
 * derives a chat id from both user ids and the reservation. It then starts two independent
 * Firestore tasks: a read keyed by the client id and a merge write of the chat document.
 * startListening attaches one snapshot listener on the ordered conversation messages, and
 * onDestroy removes that registration; the messages list is handed to the PanelAdapter at
 * creation, so both work on the same list object.
 */
package com.lorvilix.nativos;

import com.google.firebase.auth.FirebaseUser;

import authimpl.AuthUserImpl;

import app.seller.ChatGuiaClickHandler;
import app.seller.ChatMessageListener;
import app.seller.ChatGuiaResultHandler;
import app.seller.LogFailureListener;
import app.seller.PanelAdapter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;

import listeners.SuccessListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChatGuiaActivity extends AppCompatActivity {
  public static int DEFAULT_FLAG;
  /**
   * Obtained once in the constructor and reused by onCreate and startListening.
   */
  public final FirebaseFirestore firestore;

  /**
   * Empty string when the intent carried no clienteId extra.
   */
  public String clientId;

  public String reservationId;

  public String chatId;

  /**
   * Uid of the current user, or an empty string when nobody is signed in.
   */
  public String guideUid;

  public EditText messageInput;

  public ImageView sendIcon;

  public RecyclerView messageList;

  /**
   * Guards startListening so the snapshot listener is attached at most once per activity; nothing
   * resets it.
   */
  public boolean listening;

  public ListenerRegistration messagesRegistration;

  /**
   * Created in the constructor so it exists before onCreate hands it to messageAdapter.
   */
  public final ArrayList messages;

  public PanelAdapter messageAdapter;

  public ChatGuiaActivity() {
    super();

    this.firestore = FirebaseFirestore.b();
    this.messages = new ArrayList();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The messages listener holds this activity; a new instance starts its own.
    if (messagesRegistration != null) {
      messagesRegistration.remove();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat_guia);
    View findViewById = findViewById(R.id.rv_mensajes);
    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
    this.messageList = (RecyclerView) findViewById;
    View findViewById2 = findViewById(R.id.et_mensaje);
    Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
    this.messageInput = (EditText) findViewById2;
    View findViewById3 = findViewById(R.id.iv_enviar);
    Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
    this.sendIcon = (ImageView) findViewById3;
    this.messageAdapter = new PanelAdapter(3, this.messages);
    RecyclerView list = this.messageList;
    // Each of these checks throws UninitializedPropertyAccessException naming the field if it is
    // null; the fields were assigned just above, so here they pass.
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rvMensajes");
    }

    LinearLayoutManager linean = new LinearLayoutManager(this);
    // stackFromEnd anchors the items to the bottom, so a short conversation sits at the bottom of
    // the list as in a chat.
    linean.setStackFromEnd(true);
    list.setLayoutManager(linean);
    list = this.messageList;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rvMensajes");
    }

    PanelAdapter adapter = this.messageAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    list.setAdapter(adapter);
    ImageView sendButton = this.sendIcon;
    if (sendButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ivEnviar");
    }

    // ChatGuiaClickHandler receives this activity plus index 0 for the send icon and 1 for the
    // back image.
    sendButton.setOnClickListener(new ChatGuiaClickHandler(this, 0));
    ImageView backButton = (ImageView) this.findViewById(R.id.img_op_menu_top);
    backButton.setOnClickListener(new ChatGuiaClickHandler(this, 1));
    String extra = this.getIntent().getStringExtra("clienteId");
    // Missing extras become empty strings, so the comparisons and concatenation below never see
    // null.
    if (extra == null) {
      extra = "";
    }

    this.clientId = extra;
    extra = this.getIntent().getStringExtra("idReserva");
    if (extra == null) {
      extra = "";
    }

    this.reservationId = extra;
    String uid = "";
    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    String userId;
    // The cast requires the FirebaseUser to be an AuthUserImpl; with no user, uid stays empty.
    if (currentUser != null) {
      userId = ((AuthUserImpl) currentUser).info.uid;
    } else {
      userId = null;
    }

    if (userId != null) {
      uid = userId;
    }

    this.guideUid = uid;
    String clienteId = this.clientId;
    if (clienteId == null) {
      Intrinsics.throwUninitializedPropertyAccessException("clienteId");
    }

    // both ids are ordered so either participant builds the same chat id
    String x = clienteId.compareTo(uid) > 0 ? uid : clienteId;
    clienteId = this.clientId;
    if (clienteId == null) {
      Intrinsics.throwUninitializedPropertyAccessException("clienteId");
    }

    String guide = this.guideUid;
    if (guide == null) {
      Intrinsics.throwUninitializedPropertyAccessException("uidGuia");
    }

    // higherId is the larger of the two ids, and with equal ids both picks are clienteId. Example:
    // clienteId "b7", uid "a3" and reservation "R1" give "a3_b7_R1", while an empty clienteId
    // gives "_a3_R1".
    String higherId = clienteId.compareTo(guide) < 0 ? guide : clienteId;
    StringBuilder chatIdBuilder = new StringBuilder().append(x).append('_').append(higherId).append('_');
    String reserva = this.reservationId;
    if (reserva == null) {
      Intrinsics.throwUninitializedPropertyAccessException("idReserva");
    }

    this.chatId = chatIdBuilder.append(reserva).toString();
    // The log lists all three inputs before the derived id, so a wrong chat id can be traced back
    // to its source values.
    StringBuilder logMessage = new StringBuilder("\ud83e\uddfe clienteId: ");
    String logValue = this.clientId;
    if (logValue == null) {
      Intrinsics.throwUninitializedPropertyAccessException("clienteId");
    }

    logMessage.append(logValue).append(", uidGuia: ");
    logValue = this.guideUid;
    if (logValue == null) {
      Intrinsics.throwUninitializedPropertyAccessException("uidGuia");
    }

    logMessage.append(logValue).append(", idReserva: ");
    logValue = this.reservationId;
    if (logValue == null) {
      Intrinsics.throwUninitializedPropertyAccessException("idReserva");
    }

    Log.d("ChatGuia", logMessage.append(logValue).toString());
    String generatedId = this.chatId;
    if (generatedId == null) {
      Intrinsics.throwUninitializedPropertyAccessException("idChat");
    }

    Log.d("ChatGuia", "\ud83e\uddfe idChat generado: " + generatedId);
    FirebaseFirestore db = this.firestore;
    CollectionReference users = db.a("usuarios");
    String userKey = this.clientId;
    if (userKey == null) {
      Intrinsics.throwUninitializedPropertyAccessException("clienteId");
    }

    // This read and the write below run independently, so their callbacks can arrive in either
    // order.
    Task userTask = users.j(userKey).c();
    ChatGuiaResultHandler clientLoaded = new ChatGuiaResultHandler(this, 1);
    userTask.addOnSuccessListener(new SuccessListenerAdapter(clientLoaded, 24)).addOnFailureListener(new LogFailureListener(2));
    CollectionReference chats = db.a("mensajes");
    String chatKey = this.chatId;
    if (chatKey == null) {
      Intrinsics.throwUninitializedPropertyAccessException("idChat");
    }

    DocumentReference chatDoc = chats.j(chatKey);
    String participantClient = this.clientId;
    if (participantClient == null) {
      Intrinsics.throwUninitializedPropertyAccessException("clienteId");
    }

    String participantGuide = this.guideUid;
    if (participantGuide == null) {
      Intrinsics.throwUninitializedPropertyAccessException("uidGuia");
    }

    // Participants are stored as client first, then guide, not in the sorted order used for the
    // chat id.
    List participants = ArraysKt.asList(new String[]{participantClient, participantGuide});
    Pair participantsEntry = new Pair("participantes", participants);
    Pair activeEntry = new Pair("activo", Boolean.TRUE);
    String reservationKey = this.reservationId;
    if (reservationKey == null) {
      Intrinsics.throwUninitializedPropertyAccessException("idReserva");
    }

    Map chatData = MapsKt.mapOf(participantsEntry, activeEntry, new Pair("idReserva", reservationKey), new Pair("timestampInicio", FieldValue.serverTimestamp()));
    // With merge, only the four keys written here are replaced and any other fields on the
    // document stay. Each opening of the screen sets activo back to true and timestampInicio to
    // the current server time.
    SetOptions merge = SetOptions.merge();
    Task writeTask = chatDoc.d(chatData, merge);
    ChatGuiaResultHandler chatSaved = new ChatGuiaResultHandler(this, 2);
    writeTask.addOnSuccessListener(new SuccessListenerAdapter(chatSaved, 25)).addOnFailureListener(new LogFailureListener(3));
  }

  /**
   * Static, taking the activity explicitly; once the listening flag is set, repeat calls do
   * nothing. chatId must already be set by onCreate, otherwise the check throws
   * UninitializedPropertyAccessException.
   */
  public static final void startListening(ChatGuiaActivity activity) {
    if (!activity.listening) {
      activity.listening = true;
      CollectionReference chats = activity.firestore.a("mensajes");
      String chatKey = activity.chatId;
      if (chatKey == null) {
        Intrinsics.throwUninitializedPropertyAccessException("idChat");
      }

      // Messages come from "conversacion" under the chat id inside "mensajes", sorted by timestamp
      // ascending so the oldest arrives first.
      Query query = chats.j(chatKey).a("conversacion").orderBy("timestamp", Query.Direction.ASCENDING);
      ChatMessageListener listener = new ChatMessageListener(activity);
      // Kept so onDestroy can remove the listener.
      activity.messagesRegistration = query.addSnapshotListener(listener);
    }
  }
}
