/*
 * Wraps the provider DAO so that any Exception a DAO call throws reaches the caller as an
 * exception built by ExceptionFactory instead. findProveedors, findProveedorById, findProveedor
 * and buscarProveedor use code 2142, while saveProveedor and updateProveedor use 2143. The
 * injected DAO is the only state, and every method makes exactly one call on it.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IProveedorDAO;
import net.evdator.application.integration.entity.Proveedor;
import net.evdator.application.service.ProveedorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ProveedorServiceImpl implements ProveedorService {

    public ProveedorServiceImpl() {
    }
    
    /**
     * Injected into the field only, with no setter. If the class is built with new outside Spring,
     * this stays null, and every method then fails through its catch with its error code.
     */
    @Autowired
    @Qualifier("cProveedorDAO")
    private IProveedorDAO cProveedorDAO;

    @Override
    public List<Proveedor> findProveedors() {
        try {
            List<Proveedor> cProveedors = cProveedorDAO.findAllProveedor();
            return cProveedors;
        } catch (Exception e) {
            throw ExceptionFactory.getInstance().createException(2142);
        }
    }
    
    @Override
    public boolean saveProveedor(Proveedor entity) {
        try {
            cProveedorDAO.save(entity);
            // A failed save never yields false; it throws. So true only means that save returned
            // normally.
            return true;
        } catch (Exception e) {
            throw ExceptionFactory.getInstance().createException(2143);
        }
    }

    @Override
    public Proveedor findProveedorById(Integer id) {
       
        Proveedor proveedor = null;
        try {
              proveedor = cProveedorDAO.findByIdProveedor(id);
            return proveedor;
        } catch (Exception e) {
            throw ExceptionFactory.getInstance().createException(2142);
        }
    }

    @Override
    public boolean updateProveedor(Proveedor entity) {
        try {
            cProveedorDAO.update(entity);
            return true;
        } catch (Exception e) {
            throw ExceptionFactory.getInstance().createException(2143);
        }
    }
    @Override
    public List<Proveedor> findProveedor( Proveedor entity) 
    {
    	List<Proveedor> listaProv = null;
    	try{
    		listaProv = cProveedorDAO.findByExample(entity);
    		return listaProv;
    	}catch (Exception e) {
            throw ExceptionFactory.getInstance().createException(2142);
        }
    }
    
    @Override
	public void buscarProveedor(Proveedor entity) {
		try{
			// The DAO call's result is not kept. This method only turns a failure into the 2142
			// exception.
			cProveedorDAO.buscarProveedor(entity);
		}catch (Exception e) {
            throw ExceptionFactory.getInstance().createException(2142);
        }

	} 
    
}
