/*
 * Checks Ejemplo's captured output against a host process: approval first, a duplicate rejection
 * on a repeat, and an Execute error after the host stops.
 */
import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

public class EjemploTest
{
   private String ejecutar()
   {
      PrintStream out = System.out;
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      System.setOut(new PrintStream(buf));
      new Ejemplo();
      System.setOut(out);
      return buf.toString();
   }

   @Test
   public void venta() throws Exception
   {
      System.setProperty("HOST", "127.0.0.1");
      Process host = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GpayHost.java").inheritIO().start();
      try
      {
         String s = "";
         // Retries every 200 ms, up to 50 times, until a run prints ESTADO 0, giving the host
         // process time to start listening.
         for (int i = 0; i < 50 && !s.contains("ESTADO 0"); i++)
         {
            Thread.sleep(200);
            s = ejecutar();
         }
         assertTrue(s, s.contains("trn_internal_respcode = -1\ntrn_auth_code = 000001\nMsg_HOST = APROBADA"));
         assertTrue(ejecutar().contains("TRN Rechazada  = DUPLICADA"));
      }
      finally
      {
         host.destroy();
      }
      // Waits for the host to exit so its port is closed before the last run.
      host.waitFor();
      assertTrue(ejecutar().contains("Error al invocar Execute"));
   }
}
