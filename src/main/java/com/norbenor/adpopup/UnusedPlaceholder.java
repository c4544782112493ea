package com.norbenor.adpopup;

class UnusedPlaceholder {
}
