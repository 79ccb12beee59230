/*
 * Exchanges named values with a host as one Java-serialized HashMap over TCP, replacing the sent
 * values with the returned map. Callers set HOST, PORT and TIMEOUT, call TCP_Open, set fields,
 * call Execute, read results, then call TCP_Close.
 */
package subtech;

import java.io.*;
import java.net.*;
import java.util.HashMap;

public class GPAYAPI
{
   private HashMap<String, String> attributes = new HashMap<>();
   private HashMap<String, Object> fields = new HashMap<>();
   /**
    * Made once per instance, and a closed Socket cannot be reconnected, so each instance serves
    * one connection.
    */
   private Socket sock = new Socket();

   public void SetAttribute(String name, String value)
   {
      attributes.put(name, value);
   }

   public void clear()
   {
      fields = new HashMap<>();
   }

   public void TCP_Open()
   {
      try
      {
         // TIMEOUT, in milliseconds, bounds both the connect and each later read.
         int timeout = Integer.parseInt(attributes.get("TIMEOUT"));
         sock.connect(new InetSocketAddress(attributes.get("HOST"), Integer.parseInt(attributes.get("PORT"))), timeout);
         sock.setSoTimeout(timeout);
      }
      catch (Exception e)
      {
      }
   }

   public void SetInteger(String name, int value)
   {
      fields.put(name, value);
   }

   public void SetString(String name, String value)
   {
      fields.put(name, value);
   }

   public void SetFloat(String name, double value)
   {
      fields.put(name, value);
   }

   public int Execute()
   {
      try
      {
         new ObjectOutputStream(sock.getOutputStream()).writeObject(fields);
         // The reply replaces the request map, so only keys the host sends back can be read.
         fields = (HashMap<String, Object>) new ObjectInputStream(sock.getInputStream()).readObject();
         return 0;
      }
      catch (Exception e)
      {
         return 1;
      }
   }

   public int GetInteger(String name)
   {
      return (Integer) fields.get(name);
   }

   public String GetString(String name)
   {
      return (String) fields.get(name);
   }

   public void TCP_Close()
   {
      try
      {
         sock.close();
      }
      catch (Exception e)
      {
      }
   }
}
