// Stand-in for the backend, which cannot be had here: a small HTTP server on 127.0.0.1 that answers
// the SDK's Thrift-binary calls (POST /), keeps its state in memory, takes media uploads
// (POST /upload, the raw file as body, answered with its URL as text; over the size limit: 413) and serves them back
// (GET /media/<id>). App data (topics, announcements, invite channels and texts, app settings and upload
// chunk sizes) comes from the file stub-data.txt beside this class.
package im.getsocial.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import im.getsocial.stub.State.Activity;
import im.getsocial.stub.State.Topic;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TMemoryInputTransport;

public final class StubServer {

  /** One remote method: its arguments struct in, the result (field 0 of the reply) out. */
  interface Call {
    Object run(S args) throws Fail;
  }

  private final State state = new State();
  private final Map<String, Call> calls = new HashMap<>();
  private final InvitesHandler invites;
  private final HttpServer http;
  private final ExecutorService executor = Executors.newCachedThreadPool();

  private StubServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    state.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    invites = new InvitesHandler(state, calls);
    new UsersHandler(state, invites, calls);
    new CommunitiesHandler(state, calls);
    loadData();
    http.createContext("/", this::handle);
    http.setExecutor(executor);
  }

  /** Starts a server on 127.0.0.1 at the port (0 = a free one). */
  public static StubServer start(int port) throws IOException {
    StubServer s = new StubServer(port);
    s.http.start();
    return s;
  }

  /** The endpoint the SDK posts its calls to, e.g. http://127.0.0.1:40123/ */
  public String url() {
    return state.baseUrl + "/";
  }

  public void stop() {
    http.stop(0);
    executor.shutdownNow();
  }

  /** Every session given out so far ends now: the next call with one is answered "session expired". */
  public void expireSessions() {
    synchronized (state) {
      for (State.Session s : state.sessions.values()) {
        s.expiresAt = 0;
      }
    }
  }

  /** Names of the analytics events received (each event once, by its id), in arrival order. */
  public List<String> analyticsEventNames() {
    synchronized (state) {
      List<String> out = new ArrayList<>();
      for (S e : state.analyticsEvents.values()) {
        out.add(e.s(3));
      }
      return out;
    }
  }

  /** The app opens received (init and processAppOpen), each "isNewInstall referrerData", in arrival order. */
  public List<String> appOpens() {
    synchronized (state) {
      return new ArrayList<>(invites.appOpens);
    }
  }

  /** The device id (super properties field 119) each session was opened with, in order. */
  public List<String> deviceIds() {
    synchronized (state) {
      List<String> out = new ArrayList<>();
      for (State.Session s : state.sessions.values()) {
        out.add(s.superProperties == null ? null : s.superProperties.s(119));
      }
      return out;
    }
  }

  /** Push tokens registered by a user. */
  public List<String> pushTokens(String userId) {
    synchronized (state) {
      List<String> out = new ArrayList<>();
      State.User u = state.users.get(userId);
      if (u != null) {
        for (S t : u.pushTargets) {
          out.add(t.s(1));
        }
      }
      return out;
    }
  }

  /** Reports received, each "reporterId reason entityId explanation". */
  public List<String> reports() {
    synchronized (state) {
      List<String> out = new ArrayList<>();
      for (S r : state.reports) {
        out.add(r.s(1) + " " + r.i(2) + " " + r.st(4).s(1) + " " + r.s(3));
      }
      return out;
    }
  }

  public static void main(String[] args) throws IOException {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("Backend stand-in listening on " + s.url());
  }

  // ---- HTTP ----

  private void handle(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getPath();
      String method = ex.getRequestMethod();
      if ("POST".equals(method) && "/".equals(path)) {
        reply(ex, 200, "application/x-thrift", rpc(readAll(ex.getRequestBody())));
      } else if ("POST".equals(method) && "/upload".equals(path)) {
        upload(ex);
      } else if ("GET".equals(method) && path.startsWith("/media/")) {
        State.Media m;
        synchronized (state) {
          m = state.media.get(path.substring("/media/".length()));
        }
        if (m == null) {
          reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
          reply(ex, 200, m.contentType, m.bytes);
        }
      } else {
        reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
      }
    } finally {
      ex.close();
    }
  }

  /** The raw body is the file; the answer (text) is the URL it is served back from. */
  private void upload(HttpExchange ex) throws IOException {
    byte[] bytes = readAll(ex.getRequestBody());
    if (bytes.length == 0) {
      reply(ex, 400, "text/plain", "empty upload".getBytes(StandardCharsets.UTF_8));
      return;
    }
    if (bytes.length > State.UPLOAD_LIMIT) {
      reply(ex, 413, "text/plain", "file too large".getBytes(StandardCharsets.UTF_8));
      return;
    }
    String id;
    synchronized (state) {
      id = state.newId();
      state.media.put(id, new State.Media(bytes, contentType(bytes, ex.getRequestHeaders().getFirst("Content-Type"))));
    }
    reply(ex, 200, "text/plain", (state.baseUrl + "/media/" + id).getBytes(StandardCharsets.UTF_8));
  }

  /** The type told by the file's first bytes (PNG, JPEG, GIF, MP4), else the one the upload named. */
  private static String contentType(byte[] b, String sent) {
    if (b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
      return "image/png";
    }
    if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
      return "image/jpeg";
    }
    if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
      return "image/gif";
    }
    if (b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
      return "video/mp4";
    }
    return sent == null ? "application/octet-stream" : sent;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) {
      out.write(buf, 0, n);
    }
    return out.toByteArray();
  }

  private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }

  // ---- Thrift ----

  /** One CALL in, one REPLY out: field 0 = the result, or field 1 = ErrorResponse; EXCEPTION for a bad message. */
  byte[] rpc(byte[] request) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    TMessage msg = null;
    try {
      TBinaryProtocol in = new TBinaryProtocol(new TMemoryInputTransport(request), false, true);
      TBinaryProtocol out = new TBinaryProtocol(new TIOStreamTransport(bytes), false, true);
      msg = in.readMessageBegin();
      S args = S.read(in);
      in.readMessageEnd();
      Call call = calls.get(msg.name);
      if (msg.type != TMessageType.CALL && msg.type != TMessageType.ONEWAY) {
        throw new TApplicationException(TApplicationException.INVALID_MESSAGE_TYPE, "Not a call: " + msg.type);
      }
      if (call == null) {
        throw new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Unknown method " + msg.name);
      }
      Object result;
      int field;
      try {
        synchronized (state) {
          result = call.run(args);
        }
        field = 0;
      } catch (Fail f) {
        result = f.toErrorResponse();
        field = 1;
      }
      out.writeMessageBegin(new TMessage(msg.name, TMessageType.REPLY, msg.seqid));
      out.writeStructBegin(new TStruct("result"));
      out.writeFieldBegin(new TField("", S.typeOf(result), (short) field));
      S.writeValue(out, result);
      out.writeFieldEnd();
      out.writeFieldStop();
      out.writeStructEnd();
      out.writeMessageEnd();
      return bytes.toByteArray();
    } catch (TException | RuntimeException e) {
      try {
        bytes.reset();
        TBinaryProtocol out = new TBinaryProtocol(new TIOStreamTransport(bytes), false, true);
        TApplicationException ae = e instanceof TApplicationException ? (TApplicationException) e
            : new TApplicationException(TApplicationException.INTERNAL_ERROR, String.valueOf(e));
        out.writeMessageBegin(new TMessage(msg == null ? "" : msg.name, TMessageType.EXCEPTION, msg == null ? 0 : msg.seqid));
        ae.write(out);
        out.writeMessageEnd();
        return bytes.toByteArray();
      } catch (TException again) {
        throw new IllegalStateException(again);
      }
    }
  }

  // ---- app data ----

  /** Reads stub-data.txt from the class path, else from stubs/im/getsocial/stub/ under the working directory. */
  private void loadData() throws IOException {
    InputStream in = StubServer.class.getResourceAsStream("stub-data.txt");
    if (in == null) {
      in = Files.newInputStream(Paths.get("stubs", "im", "getsocial", "stub", "stub-data.txt"));
    }
    try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        String[] f = line.split("\\|", -1);
        switch (f[0]) {
          case "topic": {
            Topic t = new Topic();
            t.id = f[1];
            t.title.put("en", f[2]);
            t.description.put("en", f[3]);
            t.avatarUrl = f[4].isEmpty() ? null : f[4];
            t.createdAt = State.now() / 1000;
            state.topics.put(t.id, t);
            break;
          }
          case "announcement": {
            Activity a = new Activity();
            a.id = state.newId();
            a.byApp = true;
            a.announcement = true;
            a.createdAt = State.now() / 1000;
            a.targetType = "app".equals(f[1]) ? State.APP : State.TOPIC;
            a.targetId = f[1];
            Map<Object, Object> content = new LinkedHashMap<>();
            content.put("en", S.of(1, f[2]));
            a.content = content;
            state.activities.put(a.id, a);
            break;
          }
          case "channel":
            invites.channels.add(new String[] {f[1], f[2]});
            break;
          case "invite_text":
            invites.inviteText.put(f[1], f[2]);
            break;
          case "invite_subject":
            invites.inviteSubject.put(f[1], f[2]);
            break;
          case "setting":
            state.settings.put(f[1], f[2]);
            break;
          case "upload_chunk_size":
            state.uploadChunkSizes = S.of(1, Long.parseLong(f[1]), 2, Long.parseLong(f[2]),
                3, Long.parseLong(f[3]), 4, Long.parseLong(f[4]));
            break;
          default:
            throw new IOException("stub-data.txt: unknown line " + line);
        }
      }
    }
  }
}
