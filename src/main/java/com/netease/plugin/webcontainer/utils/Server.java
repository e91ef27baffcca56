/*
 * Value holder for a host address and an optional port, built either from separate parts or from
 * one "host:port" string. The port stays null when it is missing or not numeric. In that case
 * getPort reports 80, while getUrl returns the address alone.
 */
package com.netease.plugin.webcontainer.utils;

public class Server {
    public Server(){

    }
    public Server(String address, int port){
        this.address = address;
        this.port = port;
    }

    public Server(String address, String portString){
        this.address = address;
        // A port string that fails to parse is ignored, which leaves port null.
        if(!Tools.isEmpty(portString)){
            try{
                this.port = Integer.parseInt(portString);
            }catch (Exception e){
            }
        }
    }

    public Server(String s){
        String [] str = s.split(":");
        address = str[0];
        if(str.length > 1){
            try{
                this.port = Integer.parseInt(str[1]);
            }catch (Exception e){
            }
        }
    }
    private String address;
    private Integer port = null;

    public String getAddress(){
        return address;
    }

    public Integer getPort(){
        return port != null ? port : 80;
    }

    public String getUrl(){
        if(address == null){
            return null;
        }
        return port != null ? address + ":" + port : address;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setPort(Integer port){
        this.port = port;
    }
}
