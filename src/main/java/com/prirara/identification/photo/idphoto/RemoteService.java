package com.prirara.identification.photo.idphoto;

import java.rmi.RemoteException;

/**
 * 远程服务接口,继承 "RemoteObjectBase"
 */
public interface RemoteService extends RemoteObjectBase{
    //getId返回long类型的值,并且会有个“RemoteException”的异常抛出;
    long getId() throws RemoteException;
    //stop 无返回,并且会有个“RemoteException”的异常抛出;
    void stop() throws RemoteException;
    //reset 无返回,并且会有个“RemoteException”的异常抛出;
    void reset() throws RemoteException;
}
