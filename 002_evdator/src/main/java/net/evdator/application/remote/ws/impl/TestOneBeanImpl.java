/*
 * Exposes three read operations as a stateless EJB named TestOneBeanWS, for remote and local
 * callers, and passes each call unchanged to a Spring-managed TestOneService.
 * SpringBeanAutowiringInterceptor injects that service into the instance, and the getter and
 * setter let other code read or replace it.
 */
package net.evdator.application.remote.ws.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDiaFestivo;
import net.evdator.application.remote.ws.TestOneBeanLocal;
import net.evdator.application.remote.ws.TestOneBeanRemote;
import net.evdator.application.service.ws.TestOneService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "TestOneBeanWS", mappedName = "ejb/TestOneBeanWS", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class TestOneBeanImpl implements TestOneBeanRemote,
		TestOneBeanLocal {

	/**
	 * The qualifier string, not the field name, picks the Spring bean. The field is
	 * package-private, so same-package code can reach it without the accessors.
	 */
	@Autowired
	@Qualifier("testOneService")
	TestOneService testOneService;

	@Override
	public CatDiaFestivo getFirstDiaFestivo() {
		return testOneService.getFirstDiaFestivo();
	}

	@Override
	public String getMessage() {
		return testOneService.getMessage();
	}

	@Override
	public int getNumber() {
		return testOneService.getNumber();
	}

	/**
	 * @return the testOneService
	 */
	public TestOneService getTestOneService() {
		return testOneService;
	}

	/**
	 * @param testOneService the testOneService to set
	 */
	public void setTestOneService(TestOneService testOneService) {
		this.testOneService = testOneService;
	}


}
