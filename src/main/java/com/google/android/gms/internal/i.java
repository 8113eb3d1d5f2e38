package com.google.android.gms.internal;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Fills numeric keys from static methods loaded at run time. Each method field stays null until
 * setup succeeds, so each accessor throws i$a before then.
 */
public abstract class i extends h {
   /**
    * A value of 0 means setup has not finished. While it is 0, e() leaves out keys 17 and 23.
    */
   private static long m;
   private static Method k;
   private static Method i;
   private static String l;
   private static Method f;
   private static o n;
   private static Method g;
   /**
    * This is set only after every lookup and the first b() read succeed. From then on, setup
    * returns at once.
    */
   private static boolean o;
   private static Method h;
   private static Method j;
   private static Method d;
   private static Method e;

   static {
      m = 0L;
      o = false;
   }

   protected i(Context context, m converter, n config) {
      super(context, converter, config);
   }

   /**
    * Returns the token stored at setup and throws i$a before setup.
    */
   private static String a() throws i$a {
      if (l == null) {
         throw new i$a();
      } else {
         return l;
      }
   }

   /**
    * A missing method, a null buffer or a failed invocation becomes i$a. A buffer's backing array
    * goes through the converter.
    */
   private static String a(Context context, m converter) throws i$a {
      if (g == null) {
         throw new i$a();
      } else {
         try {
            ByteBuffer firstBuffer = (ByteBuffer) g.invoke((Object) null, context);
            if (firstBuffer == null) {
               throw new i$a();
            } else {
               return converter.a(firstBuffer.array());
            }
         } catch (IllegalAccessException e) {
            throw new i$a(e);
         } catch (InvocationTargetException e) {
            throw new i$a(e);
         }
      }
   }

   /**
    * Decoding failures and encoding failures both become i$a, so callers handle a single exception
    * type.
    */
   private static String a(byte[] key, String encoded) throws i$a {
      try {
         return new String(n.a(key, encoded), "UTF-8");
      } catch (o$a e) {
         throw new i$a(e);
      } catch (UnsupportedEncodingException e) {
         throw new i$a(e);
      }
   }

   /**
    * Both h and a non-null event are needed. Otherwise the call throws i$a without invoking
    * anything.
    */
   private static ArrayList<Long> a(MotionEvent event, DisplayMetrics metrics) throws i$a {
      if (h != null && event != null) {
         try {
            return (ArrayList) h.invoke(null, event, metrics);
         } catch (IllegalAccessException e) {
            throw new i$a(e);
         } catch (InvocationTargetException e) {
            throw new i$a(e);
         }
      } else {
         throw new i$a();
      }
   }

   // Writes the decrypted dex to a temporary jar, loads it and resolves the reflective entry points.
   protected static synchronized void a(String token, Context context, m converter) {
      // The synchronized method and this flag together let setup succeed only once. A failed
      // attempt leaves o false, and the next call retries from the start.
      if (!o) {
         try {
            // n and l are assigned before anything can fail, so they keep their values even when
            // setup aborts.
            n = new o(converter);
            l = token;

            try {
               // The key must come first, because every class and method name below is decoded
               // with it.
               byte[] key = n.a(q.a());
               byte[] dexBytes = n.a(key, q.b());
               File cacheDir = context.getCacheDir();
               File dexDir;
               // With no cache directory, the private "dex" directory is used instead. If neither
               // exists, setup aborts.
               if (cacheDir == null) {
                  dexDir = context.getDir("dex", 0);
                  if (dexDir == null) {
                     throw new i$a();
                  }
               } else {
                  dexDir = cacheDir;
               }

               File jarFile = File.createTempFile("ads", ".jar", dexDir);

               FileOutputStream out;
               try {
                  out = new FileOutputStream(jarFile);
               } catch (FileNotFoundException e) {
                  throw new i$a(e);
               }

               try {
                  out.write(dexBytes, 0, dexBytes.length);
                  out.close();
               } catch (IOException e) {
                  try {
                     out.close();
                  } catch (IOException ignored) {
                  }
                  jarFile.delete();
                  throw new i$a(e);
               }

               try {
                  // The jar's directory also takes the loader's output, which is why finally
                  // deletes the .dex file with the same base name. For example, ads123.jar is
                  // paired with ads123.dex.
                  DexClassLoader loader = new DexClassLoader(jarFile.getAbsolutePath(), dexDir.getAbsolutePath(), null, context.getClassLoader());
                  Class timestampClass = loader.loadClass(a(key, q.c()));
                  Class longValueClass = loader.loadClass(a(key, q.o()));
                  Class idClass = loader.loadClass(a(key, q.i()));
                  Class firstBufferClass = loader.loadClass(a(key, q.g()));
                  Class motionClass = loader.loadClass(a(key, q.q()));
                  Class contextStringClass = loader.loadClass(a(key, q.e()));
                  Class secondBufferClass = loader.loadClass(a(key, q.m()));
                  Class contextListClass = loader.loadClass(a(key, q.k()));
                  // If any lookup fails, the whole setup aborts. Fields assigned before that point
                  // stay non-null, but o stays false.
                  d = timestampClass.getMethod(a(key, q.d()));
                  e = longValueClass.getMethod(a(key, q.p()));
                  f = idClass.getMethod(a(key, q.j()));
                  g = firstBufferClass.getMethod(a(key, q.h()), Context.class);
                  h = motionClass.getMethod(a(key, q.r()), MotionEvent.class, DisplayMetrics.class);
                  i = contextStringClass.getMethod(a(key, q.f()), Context.class);
                  j = secondBufferClass.getMethod(a(key, q.n()), Context.class);
                  k = contextListClass.getMethod(a(key, q.l()), Context.class);
               } catch (ClassNotFoundException e) {
                  throw new i$a(e);
               } catch (NoSuchMethodException e) {
                  throw new i$a(e);
               } catch (NullPointerException e) {
                  throw new i$a(e);
               } finally {
                  // This runs on success and on failure, so both files are deleted right after the
                  // lookups.
                  String jarName = jarFile.getName();
                  jarFile.delete();
                  File dexFile = new File(dexDir, jarName.replace(".jar", ".dex"));
                  dexFile.delete();
               }
            } catch (i$a e) {
               return;
            } catch (UnsupportedOperationException e) {
               return;
            } catch (IOException e) {
               return;
            } catch (o$a e) {
               return;
            } catch (NullPointerException e) {
               return;
            }

            // The first time value is read only after all lookups succeed. If this read throws,
            // the outer catch leaves o false.
            m = b();
            o = true;
         } catch (UnsupportedOperationException e) {
            ;
         } catch (i$a e) {
            ;
         }

      }
   }

   private static Long b() throws i$a {
      if (d == null) {
         throw new i$a();
      } else {
         try {
            return (Long) d.invoke((Object) null);
         } catch (IllegalAccessException e) {
            throw new i$a(e);
         } catch (InvocationTargetException e) {
            throw new i$a(e);
         }
      }
   }

   private static String b(Context context, m converter) throws i$a {
      if (j == null) {
         throw new i$a();
      } else {
         try {
            ByteBuffer secondBuffer = (ByteBuffer) j.invoke((Object) null, context);
            if (secondBuffer == null) {
               throw new i$a();
            } else {
               return converter.a(secondBuffer.array());
            }
         } catch (IllegalAccessException e) {
            throw new i$a(e);
         } catch (InvocationTargetException e) {
            throw new i$a(e);
         }
      }
   }

   private static String c() throws i$a {
      if (f == null) {
         throw new i$a();
      } else {
         try {
            return (String) f.invoke((Object) null);
         } catch (IllegalAccessException e) {
            throw new i$a(e);
         } catch (InvocationTargetException e) {
            throw new i$a(e);
         }
      }
   }

   private static Long d() throws i$a {
      if (e == null) {
         throw new i$a();
      } else {
         try {
            return (Long) e.invoke((Object) null);
         } catch (IllegalAccessException e) {
            throw new i$a(e);
         } catch (InvocationTargetException e) {
            throw new i$a(e);
         }
      }
   }

   static String f(Context context) throws i$a {
      if (i == null) {
         throw new i$a();
      } else {
         try {
            String value = (String) i.invoke((Object) null, context);
            if (value == null) {
               throw new i$a();
            } else {
               return value;
            }
         } catch (IllegalAccessException e) {
            throw new i$a(e);
         } catch (InvocationTargetException e) {
            throw new i$a(e);
         }
      }
   }

   /**
    * Only a list of exactly two elements passes, so callers can read indexes 0 and 1 without
    * checks.
    */
   private static ArrayList<Long> g(Context context) throws i$a {
      if (k == null) {
         throw new i$a();
      } else {
         try {
            ArrayList values = (ArrayList) k.invoke((Object) null, context);
            if (values != null && values.size() == 2) {
               return values;
            } else {
               throw new i$a();
            }
         } catch (IllegalAccessException e) {
            throw new i$a(e);
         } catch (InvocationTargetException e) {
            throw new i$a(e);
         }
      }
   }

   /**
    * Each key is guarded on its own, so an i$a skips only that key. An IOException from a(int,
    * ...) ends the method and skips every later key.
    */
   @Override
   protected void c(Context context) {
      try {
         try {
            this.a(1, c());
         } catch (i$a e) {
            ;
         }

         try {
            try {
               this.a(2, a());
            } catch (i$a e) {
               ;
            }

            try {
               this.a(25, b().longValue());
            } catch (i$a e) {
               ;
            }

            try {
               ArrayList<Long> values = g(context);
               this.a(31, values.get(0).longValue());
               this.a(32, values.get(1).longValue());
            } catch (i$a e) {
               ;
            }

            try {
               this.a(33, d().longValue());
            } catch (i$a e) {
               ;
            }
         } catch (IOException e) {
            return;
         }
      } catch (IOException e) {
         ;
      }
   }

   /**
    * This follows the same per-key rule as c(), with keys written in the order 2, 1, 25, 17, 23,
    * 14–16, 27, 29.
    */
   @Override
   protected final void e(Context context) {
      try {
         try {
            this.a(2, a());
         } catch (i$a e) {
            ;
         }

         try {
            this.a(1, c());
         } catch (i$a e) {
            ;
         }

         try {
            try {
               long timestamp = b().longValue();
               this.a(25, timestamp);
               // An elapsed time only makes sense once setup stored m. For example, a timestamp of
               // 5000 with m of 3000 writes 2000 under 17 and 3000 under 23.
               if (m != 0L) {
                  this.a(17, timestamp - m);
                  this.a(23, m);
               }
            } catch (i$a e) {
               ;
            }

            try {
               // a and b are passed as the event and the metrics. A null event throws i$a before
               // any invocation.
               ArrayList<Long> values = a(this.a, this.b);
               this.a(14, values.get(0).longValue());
               this.a(15, values.get(1).longValue());
               // Index 2 is optional and is written only when present.
               if (values.size() >= 3) {
                  this.a(16, values.get(2).longValue());
               }
            } catch (i$a e) {
               ;
            }

            try {
               this.a(27, a(context, this.c));
            } catch (i$a e) {
               ;
            }

            try {
               this.a(29, b(context, this.c));
            } catch (i$a e) {
               ;
            }
         } catch (IOException e) {
            return;
         }
      } catch (IOException e) {
         ;
      }
   }
}
