package net.evdator.cairngorm.view
{
${import}

	public class UIComponentLocator
	{
${viewobjects}
	}
}
