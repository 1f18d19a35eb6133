/*
 * Writes the files and orgId values of a session report into an encoder context under two fixed
 * field names. A single shared instance is exposed for callers to register or reuse.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.io.IOException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class ApplicationInfoEncoder implements ObjectEncoder {
  /**
   * The encoder holds no state, so one shared instance serves every call.
   */
  public static final ApplicationInfoEncoder INSTANCE = new ApplicationInfoEncoder();

  public static final FieldDescriptor FILES_KEY = FieldDescriptor.of("files");
  public static final FieldDescriptor ORG_ID_KEY = FieldDescriptor.of("orgId");

  /**
   * The first argument must be a SessionReport that is also a SessionData, and the second an
   * ObjectEncoderContext. Otherwise the casts throw ClassCastException. The files field is written
   * before orgId.
   */
  @Override
  public final void encode(@NonNull final Object obj, @NonNull final Object value) throws IOException {
    SessionReport report = (SessionReport) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) value;
    objectEncoderContext.add(FILES_KEY, ((SessionData) report).files);
    objectEncoderContext.add(ORG_ID_KEY, ((SessionData) report).orgId);
  }
}
