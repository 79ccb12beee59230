// Plain stand-in for the payment host, which can't be had here: approves the first sale of each
// trn_ukey and rejects a repeated one as a duplicate. Run: java stubs/GpayHost.java
import java.io.*;
import java.net.*;
import java.util.*;

class GpayHost
{
   public static void main(String[] args) throws Exception
   {
      ServerSocket server = new ServerSocket(20020, 50, InetAddress.getLoopbackAddress());
      Set<Object> seen = new HashSet<>();
      while (true)
      {
         try (Socket s = server.accept())
         {
            s.setSoTimeout(3000);
            HashMap<String, Object> m = (HashMap<String, Object>) new ObjectInputStream(s.getInputStream()).readObject();
            if (seen.add(m.get("trn_ukey")))
            {
               m.put("trn_internal_respcode", -1);
               m.put("trn_auth_code", String.format("%06d", seen.size()));
               m.put("trn_msg_host", "APROBADA");
            }
            else
            {
               m.put("trn_internal_respcode", 94);
               m.put("trn_msg_host", "DUPLICADA");
            }
            new ObjectOutputStream(s.getOutputStream()).writeObject(m);
         }
         catch (Exception e)
         {
         }
      }
   }
}
